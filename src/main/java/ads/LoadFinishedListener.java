/*
 * Resolves the callback with the web view on completion, whatever the finished flag says.
 */
package ads;

final class LoadFinishedListener implements CompletionCallback {
  private final BlockingFuture callback;
  private final AdWebView webView;

  LoadFinishedListener(BlockingFuture callback, AdWebView webView) {
    this.callback = callback;
    this.webView = webView;
  }

  @Override
  public final void onComplete(boolean finished) {
    callback.set(webView);
  }
}
