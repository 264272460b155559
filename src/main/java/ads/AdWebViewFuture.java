package ads;

/**
 * Completes with its web view once the web view's page has loaded.
 */
final class AdWebViewFuture extends AdOwner<AdWebView> {

  private AdWebViewFuture(AdWebView webView) {
    super(webView);
  }

  static AdWebViewFuture create(AdWebView webView) {
    return new AdWebViewFuture(webView);
  }
}
