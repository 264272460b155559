/*
 * Responds to the hide-overlay event by hiding the overlay host's web view, and uses the
 * dispatcher only when no web view is available.
 */
package ads;

import android.view.View;

import java.util.Map;

final class HideOverlayListener implements JsEventListener<Object>
{
  private final OverlayContext overlayHost;

  private final MessageDispatcher dispatcher;

  @Override
  public final void onEvent(Object message, Map<String, String> extras)
  {
    AdWebView webView = overlayHost.webViewRef.get();
    if (webView == null)
    {
      // With no web view there is nothing to hide, so the listener registers itself under this
      // path again.
      dispatcher.register("/hideOverlay", this);
    }
    else
    {
      webView.getView().setVisibility(View.GONE);
    }
  }

  HideOverlayListener(OverlayContext overlayHost, MessageDispatcher dispatcher)
  {
    this.overlayHost = overlayHost;
    this.dispatcher = dispatcher;
  }
}
