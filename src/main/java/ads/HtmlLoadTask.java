/*
 * Builds a web view from the controller's context, signals, config and ad source, then resolves
 * the callback with that view once its page load listener fires, or with null if setup throws.
 */
package ads;

/**
 * Creates a web view and loads the given HTML into it.
 */
final class HtmlLoadTask implements Runnable {
  private final AdWebViewController parent;
  private final BlockingFuture callback;
  private final String html;

  HtmlLoadTask(AdWebViewController parent, BlockingFuture callback, String html) {
    this.parent = parent;
    this.callback = callback;
    this.html = html;
  }

  @Override
  public final void run() {
    AdWebViewController parent = this.parent;
    BlockingFuture callback = this.callback;
    String html = this.html;
    try {
      AdGlobals.ensureInitialized();
      AdWebView webView = AdWebViewFactory.createWebView(
          parent.context, AdSizeState.create(), "native-omid", false, false, parent.adSignals,
          parent.adConfig.request.runtimeInfo, parent.adDelegate, null, parent.adSource.getAdReference(),
          parent.adConfig.trackingInfo);
      // The listener is attached before loading starts so the load's completion is observed.
      webView.getCallbacks().setPageLoadListener(new LoadFinishedListener(callback, webView));
      webView.loadData(html, "text/html", "UTF-8");
    } catch (Exception e) {
      // Null releases anyone waiting on the callback when creation or loading fails.
      callback.set(null);
      AdLog.logError("", e);
    }
  }
}
