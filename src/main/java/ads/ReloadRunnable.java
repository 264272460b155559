package ads;

/**
 * Runs the web view's own WebView.destroy(); scheduleDestroy posts it to the main thread.
 */
final class ReloadRunnable implements Runnable {
    private final AdWebViewImpl webView;

    ReloadRunnable(AdWebViewImpl webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        AdWebViewImpl.destroySuper(webView);
    }
}
