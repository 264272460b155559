/*
 * Passes overlay resume and destroy to the wrapped listener first, then tells the web view the ad
 * opened or closed; create and pause are ignored. The wrapped listener is called without a null
 * check.
 */
package ads;

final class OverlayListenerWrapper implements LifecycleListener {
  private AdWebView webView;
  private LifecycleListener delegate;
  
  public OverlayListenerWrapper(AdWebView webView, LifecycleListener listener) {
    this.webView = webView;
    this.delegate = listener;
  }
  
  @Override
  public final void onCreate() {
  }
  
  @Override
  public final void onResume() {
    this.delegate.onResume();
    this.webView.onAdOpened();
  }
  
  @Override
  public final void onPause() {
  }
  
  @Override
  public final void onDestroy() {
    this.delegate.onDestroy();
    this.webView.onAdClosed();
  }
}
