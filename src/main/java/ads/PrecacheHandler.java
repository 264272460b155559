package ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles "/precache": no video cache runs in this client, so the page is told at once that
 * precaching its source ("src") failed.
 */
final class PrecacheHandler implements JsEventListener<AdWebView> {

  @Override
  public final void onEvent(AdWebView webView, Map<String, String> params) {
    Map<String, String> event = new HashMap<>();
    event.put("event", "precacheCanceled");
    event.put("src", params.get("src"));
    event.put("message", "Precache is not available.");
    webView.dispatchEvent("onPrecacheEvent", event);
  }
}
