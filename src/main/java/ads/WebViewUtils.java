package ads;

import android.webkit.WebView;

/**
 * Checks on a web view's state.
 */
final class WebViewUtils {
  private WebViewUtils() {}

  /** Whether the view can be measured and tracked now: attached to a window. */
  static boolean isAvailable(WebView webView) {
    return webView != null && webView.isAttachedToWindow();
  }
}
