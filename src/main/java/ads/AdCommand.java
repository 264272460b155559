package ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the MRAID commands run on an ad web view: sends the page its state, screen info and
 * the errors of the named action.
 */
class AdCommand {
  protected final AdWebView adView;
  private final String action;

  AdCommand(AdWebView adView) {
    this(adView, "");
  }

  AdCommand(AdWebView adView, String action) {
    this.adView = adView;
    this.action = action;
  }

  /** Tells the page that this command failed, naming the action. */
  public final void reportError(String message) {
    try {
      JSONObject info = new JSONObject().put("message", message).put("action", action);
      adView.dispatchEvent("onError", info);
    } catch (JSONException e) {
      AdLog.error("Error occurred while dispatching error event.", e);
    }
  }

  /** Sends the screen and maximum ad sizes in dp, with the density and the display rotation. */
  public final void dispatchScreenInfo(int width, int height, int maxWidth, int maxHeight,
      float density, int rotation) {
    try {
      JSONObject info = new JSONObject()
          .put("width", width)
          .put("height", height)
          .put("maxSizeWidth", maxWidth)
          .put("maxSizeHeight", maxHeight)
          .put("density", density)
          .put("rotation", rotation);
      adView.dispatchEvent("onScreenInfoChanged", info);
    } catch (JSONException e) {
      AdLog.error("Error occurred while obtaining screen information.", e);
    }
  }

  /** Sends the MRAID state ("default", "expanded", ...). */
  public final void setState(String state) {
    try {
      adView.dispatchEvent("onStateChanged", new JSONObject().put("state", state));
    } catch (JSONException e) {
      AdLog.error("Error occurred while dispatching state change.", e);
    }
  }
}
