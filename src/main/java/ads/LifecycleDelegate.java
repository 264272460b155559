/*
 * Passes attach and detach first to the wrapped listener and then to the web view. Pause and
 * resume do nothing and are not forwarded.
 */
package ads;

final class LifecycleDelegate implements LifecycleListener {
  private AdWebView webView;
  private LifecycleListener delegate;

  public LifecycleDelegate(AdWebView webView, LifecycleListener internalDelegate) {
    this.webView = webView;
    this.delegate = internalDelegate;
  }

  @Override
  public final void onPause() {
  }

  @Override
  public final void onResume() {
  }

  @Override
  public final void onDetach() {
    delegate.onDetach();
    webView.handleDetach();
  }

  @Override
  public final void onAttach() {
    delegate.onAttach();
    webView.handleAttach();
  }
}
