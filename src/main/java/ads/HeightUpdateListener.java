/*
 * Reacts to a JavaScript event by reading its "height" entry as a string and parsing it as an
 * integer. When the value differs from the web view's fixedHeight, it stores the value and
 * requests a new layout. Null data or an empty height is ignored.
 */
package ads;

import android.text.TextUtils;

import java.util.Map;

/**
 * Updates AdWebView's height based on the height message it hears.
 */
final class HeightUpdateListener implements JsEventListener {
    private final AdWebViewImpl adWebView;

    HeightUpdateListener(final AdWebViewImpl adWebView) {
        this.adWebView = adWebView;
    }

    @Override
    public void onEvent(final Object sender, final Map data) {
        if (data != null) {
            String heightStr = (String) data.get("height");
            if (!TextUtils.isEmpty(heightStr)) {
                try {
                    int height = Integer.parseInt(heightStr);
                    // Locks on the web view so the compare and the write happen together. Sending
                    // "250" twice triggers only one requestLayout.
                    synchronized (adWebView) {
                        if (adWebView.fixedHeight != height) {
                            adWebView.fixedHeight = height;
                            adWebView.requestLayout();
                        }
                    }
                } catch (Exception e) {
                    // Text that does not parse, such as "12px", is only logged, and the height
                    // stays unchanged.
                    AdLog.warn("Exception occurred while getting webview content height", e);
                }
            }
        }
    }
}
