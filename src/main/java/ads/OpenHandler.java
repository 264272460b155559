/*
 * Handles an ad's open event from its web view. An available navigation handler takes the URL
 * first. Otherwise the action expands the web view, loads a web app into an overlay, or launches
 * an intent for the URL. Before launching, a resized ad is restored and click parameters may be
 * added to the URL.
 */
package ads;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

/**
 * Handles "/open": "a" = "expand" shows the web view in an overlay, "webapp" loads "u" (or the
 * "html" with "baseurl") in an overlay; anything else opens "u" with an intent, click signals
 * added. "o" picks the orientation ("p", "l", else the current one).
 */
final class OpenHandler implements JsEventListener<AdWebView> {
  private final GestureHandler gestureHandler;
  private final NavigationHandler navigationHandler;
  private final AdResizer resizer;

  OpenHandler(Context context, AccountState accountState, GestureHandler gestureHandler,
      OverlayCallback overlayCallback, VideoCallback clickHandler,
      AdEventListener adMetadataListener, AppEventHandler appEventHandler,
      LifecycleListener lifecycleListener, NavigationHandler navigationHandler,
      AdResizer resizer) {
    this.gestureHandler = gestureHandler;
    this.navigationHandler = navigationHandler;
    this.resizer = resizer;
  }

  @Override
  public final void onEvent(AdWebView webView, Map<String, String> params) {
    String url = params.get("u");
    String action = params.get("a");
    // An unblocked navigation handler receives the raw "u" value, which may be null, and no other
    // parameter is read.
    if (navigationHandler != null && !navigationHandler.isBlocked()) {
      navigationHandler.navigate(url);
      return;
    }
    boolean customClose = "1".equals(params.get("custom_close"));
    String orientation = params.get("o");
    // For example "P" gives 7, "l" gives 6, and a missing or other value gives -1; both checks
    // ignore case.
    int requestedOrientation =
        "p".equalsIgnoreCase(orientation) ? 7 : "l".equalsIgnoreCase(orientation) ? 6 : -1;
    if ("expand".equalsIgnoreCase(action)) {
      if (webView.isExpanded()) {
        AdLog.warn("Cannot expand WebView that is already expanded.");
      } else {
        webView.showOverlay(customClose, requestedOrientation);
      }
    } else if ("webapp".equalsIgnoreCase(action)) {
      if (url != null) {
        webView.showOverlay(customClose, requestedOrientation, url);
      } else {
        webView.showOverlay(customClose, requestedOrientation, params.get("html"),
            params.get("baseurl"));
      }
    } else if (url == null) {
      AdLog.warn("URL missing from the open GMSG.");
    } else {
      // A resized ad is restored to its normal size before the intent is launched.
      if (resizer != null && resizer.isResized()) {
        resizer.unresize(true);
      }
      Uri uri = Uri.parse(url);
      // If appending fails, the URL is launched without the extra parameters.
      try {
        if (gestureHandler != null && gestureHandler.needsParams(uri)) {
          uri = gestureHandler.appendParams(uri, webView.getContext(), webView.getView(),
              webView.getActivity());
        }
      } catch (UrlParamException e) {
        AdLog.warn("Unable to append parameter to URL: " + url);
      }
      // Only the URL is rewritten; the other intent fields pass through from params unchanged and
      // are null when absent.
      webView.launchIntent(new OverlayInfo(params.get("i"), uri.toString(), params.get("m"),
          params.get("p"), params.get("c"), params.get("f"), params.get("e")));
    }
  }
}
