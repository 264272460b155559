/*
 * Responds to the show-overlay event by making the overlay host's web view visible, and uses the
 * dispatcher only when no web view is available.
 */
package ads;

import android.view.View;

import java.util.Map;

final class ShowOverlayListener implements JsEventListener<Object>
{
  private final OverlayContext overlayHost;

  private final MessageDispatcher dispatcher;

  @Override
  public final void onEvent(Object message, Map<String, String> extras)
  {
    AdWebView webView = overlayHost.webViewRef.get();
    if (webView == null)
    {
      // Without a web view the listener registers itself under this path again.
      dispatcher.register("/showOverlay", this);
    }
    else
    {
      webView.getView().setVisibility(View.VISIBLE);
    }
  }

  ShowOverlayListener(OverlayContext overlayHost, MessageDispatcher dispatcher)
  {
    this.overlayHost = overlayHost;
    this.dispatcher = dispatcher;
  }
}
