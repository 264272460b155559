/*
 * Runs markReady's follow-up work on the executor: it resumes the web view's observers, tells the
 * ad listener the ad is ready when one exists, and starts the host callback once before clearing
 * it.
 */
package ads;

final class WebViewCleanupTask implements Runnable {
  
  private final AdWebViewClient client;
  
  WebViewCleanupTask(AdWebViewClient client) {
    this.client = client;
  }
  
  @Override
  public final void run() {
    AdWebViewClient client = this.client;
    client.webView.resumeObservers();
    OverlayController adListener = client.webView.getAdListener();
    if (adListener != null) {
      adListener.onAdReady();
    }
    
    if (client.adWebViewListener != null) {
      client.adWebViewListener.start();
      client.adWebViewListener = null;
    }
  }
}
