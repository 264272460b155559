package ads;

/**
 * Loads an ad web view and hands back a future that completes with it.
 */
interface AdLoadable {

  AdFuture loadAdWebView(Object data) throws WebViewException;
}
