/*
 * Task that setClickUrl passes to runOnMainThread. It loads its string into the web view as UTF-8
 * HTML data.
 */
package ads;

final class LoadDataTask implements Runnable {
    private final JsWebView webView;
    private final String data;

    public final void run() {
        this.webView.webView.loadData(data, "text/html", "UTF-8");
    }

    LoadDataTask(JsWebView webView, String data) {
        this.webView = webView;
        this.data = data;
    }
}
