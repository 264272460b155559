/*
 * Task that JsWebView.loadUrl passes to runOnMainThread. It loads the generated wrapper page into
 * the web view as UTF-8 HTML data.
 */
package ads;

final class LoadHtmlTask2 implements Runnable {
    private final JsWebView webView;
    private final String html;

    public final void run() {
        this.webView.webView.loadData(this.html, "text/html", "UTF-8");
    }

    LoadHtmlTask2(JsWebView webView, String html) {
        this.webView = webView;
        this.html = html;
    }
}
