package ads;

import java.lang.ref.WeakReference;

/**
 * An overlay shown over a native ad: its id and, weakly, the web view it shows.
 */
final class OverlayContext {
    final String overlayId;
    final WeakReference<AdWebView> webViewRef;

    OverlayContext(String overlayId, AdWebView webView) {
        this.overlayId = overlayId;
        this.webViewRef = new WeakReference<>(webView);
    }
}
