/*
 * Task that setCloseText passes to runOnMainThread. It navigates the web view to its string as a
 * URL.
 */
package ads;

final class LoadUrlTask2 implements Runnable {
    private final JsWebView webView;
    private final String url;

    public final void run() {
        this.webView.webView.loadUrl(this.url);
    }

    LoadUrlTask2(JsWebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }
}
