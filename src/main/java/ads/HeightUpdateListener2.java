/*
 * Applies a content height reported by a JS event to the web view, requesting layout only when the
 * value differs from the stored one.
 */
package ads;

import android.text.TextUtils;

import java.util.Map;

final class HeightUpdateListener2 implements JsEventListener {

  private final AdWebView2 webView;
  @Override
  public final void onEvent(Object adListener, Map map) {
    if (map == null) {
      return;
    }

    String height = (String) map.get("height");
    // A missing or empty height is ignored, and a non-numeric one is logged instead of thrown.
    if (!TextUtils.isEmpty(height)) {
      try {
        final int h = Integer.parseInt(height);
        // Locks the view so the compare and the store of contentHeight happen together.
        synchronized (webView) {
          if (this.webView.contentHeight != h) {
            this.webView.contentHeight = h;
            this.webView.requestLayout();
          }
        }
      } catch (Exception e) {
        AdLog.error(
            "Exception occurred while getting webview content height", e);
      }
    }
  }

  HeightUpdateListener2(AdWebView2 webView) {
    this.webView = webView;
  }
}
