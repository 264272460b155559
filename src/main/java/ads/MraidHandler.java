package ads;

import java.util.Map;

/**
 * Handles "/mraid" commands ("a"): resize, unresize and setOrientationProperties. While a
 * navigation handler is active and not blocked, the command only counts as a navigation.
 */
final class MraidHandler implements JsEventListener<AdWebView> {
  private final NavigationHandler navigationHandler;
  private final AdResizer resizer;

  /** The resizer tells overlayCallbacks of an unresize itself; the handler does not keep them. */
  MraidHandler(NavigationHandler navigationHandler, AdResizer resizer,
      OverlayCallbacks overlayCallbacks) {
    this.navigationHandler = navigationHandler;
    this.resizer = resizer;
  }

  @Override
  public final void onEvent(AdWebView webView, Map<String, String> params) {
    String action = params.get("a");
    if (action == null) {
      AdLog.warn("Action missing from an MRAID GMSG.");
      return;
    }
    if (navigationHandler != null && !navigationHandler.isBlocked()) {
      navigationHandler.navigate(null);
      return;
    }
    if ("resize".equals(action)) {
      resizer.resize(parse(params.get("offsetX")), parse(params.get("offsetY")),
          Boolean.parseBoolean(params.get("allowOffscreen")));
    } else if ("unresize".equals(action)) {
      resizer.unresize(true);
    } else if ("setOrientationProperties".equals(action)) {
      OrientationProperties properties = new OrientationProperties(webView, params);
      if ("portrait".equalsIgnoreCase(properties.forceOrientation)) {
        webView.setRequestedOrientation(7);
      } else if ("landscape".equalsIgnoreCase(properties.forceOrientation)) {
        webView.setRequestedOrientation(6);
      } else if (properties.allowOrientationChange) {
        webView.setRequestedOrientation(-1);
      }
    } else {
      AdLog.info("Unknown MRAID command called: " + action);
    }
  }

  private static int parse(String value) {
    try {
      return value == null ? 0 : Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
