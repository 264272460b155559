/*
 * Wraps loading one URL into an ad web view as a Runnable for later execution.
 */
package ads;

final class LoadUrlTask implements Runnable {
    private final AdWebView adWebView;
    private final String url;

    @Override
    public final void run() {
        adWebView.loadUrl(url);
    }

    LoadUrlTask(AdWebView adWebView, String url) {
        this.adWebView = adWebView;
        this.url = url;
    }
}
