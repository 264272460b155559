/*
 * Runnable that loads one HTML string into the ad web view's underlying WebView as UTF-8 text/html
 * data.
 */
package ads;

final class LoadHtmlTask implements Runnable {
    private final AdWebView adWebView;
    private final String html;

    @Override
    public final void run() {
        adWebView.webView.loadData(html, "text/html", "UTF-8");
    }

    LoadHtmlTask(AdWebView adWebView, String html) {
        this.adWebView = adWebView;
        this.html = html;
    }
}
