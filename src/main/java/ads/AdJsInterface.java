package ads;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

/**
 * The "googleAdsJsInterface" object of an ad web view: the page passes gmsg URLs to notify(),
 * which hands them to the web view's client on the main thread, as if the page had loaded them.
 */
final class AdJsInterface {
  private final AdWebView webView;

  private AdJsInterface(AdWebView webView) {
    this.webView = webView;
  }

  static AdJsInterface create(AdWebView webView) {
    return new AdJsInterface(webView);
  }

  @JavascriptInterface
  public final void notify(final String url) {
    if (TextUtils.isEmpty(url)) {
      AdLog.warn("URL is empty, ignoring message");
      return;
    }
    ActivityUtil.handler.post(new Runnable() {
      @Override
      public void run() {
        if (webView.getWebViewClient() != null) {
          webView.getWebViewClient().onLoadResource(webView.getWebView(), url);
        }
      }
    });
  }
}
