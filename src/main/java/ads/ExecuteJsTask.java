/*
 * Wraps one JavaScript evaluation on an ad web view as a Runnable to be run later.
 */
package ads;

final class ExecuteJsTask implements Runnable {
    private final AdWebView adWebView;
    private final String js;

    @Override
    public final void run() {
        adWebView.evaluate(js);
    }

    ExecuteJsTask(AdWebView adWebView, String js) {
        this.adWebView = adWebView;
        this.js = js;
    }
}
