package ads;

/**
 * Defers a reload of the given view, for posting to a handler or executor.
 */
final class ReloadRunnable implements Runnable {
    private final AdWebViewImpl webView;

    ReloadRunnable(AdWebViewImpl webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        AdWebViewImpl.reloadInternal(webView);
    }
}
