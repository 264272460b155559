/*
 * Creates an ad web view with the default size, no initial URL and the stored request objects,
 * then loads the stored URL and returns a future tied to that view. The page load listener
 * completes the future through ForwardingListener, so the result comes when the client's load
 * check fires, not when this method returns.
 */
package ads;

import android.content.Context;

final class AdWebViewLoader implements AdLoadable {
  private final Context context;
  private final GestureHandler requestInfo;
  private final AccountState adParams;
  private final AdServices webViewOptions;
  private final String url;
  
  AdWebViewLoader(Context context, GestureHandler requestInfo, AccountState adParams, AdServices webViewOptions, String url) {
    this.context = context;
    this.requestInfo = requestInfo;
    this.adParams = adParams;
    this.webViewOptions = webViewOptions;
    this.url = url;
  }
  
  @Override
  public final AdFuture loadAdWebView(Object data) throws WebViewException {
    Context context = this.context;
    GestureHandler requestInfo = this.requestInfo;
    AccountState adParams = this.adParams;
    AdServices webViewOptions = this.webViewOptions;
    String url = this.url;
    AdGlobals.ensureInitialized();
    AdWebView webView = AdWebViewFactory.createWebView(context, AdSizeState.create(), "", false, false, requestInfo, adParams, null, null, webViewOptions, new EventLogger());
    AdWebViewFuture future = AdWebViewFuture.create(webView);
    webView.getCallbacks().setPageLoadListener(new ForwardingListener(future));
    webView.loadUrl(url);
    return future;
  }
}
