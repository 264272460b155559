/*
 * Keeps a single AdWebView reference, fixed at construction.
 */
package ads;

final class WebViewHolder {
    private final AdWebView webView;

    WebViewHolder(AdWebView webView) {
        this.webView = webView;
    }
}
