package ads;

import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Custom {@link WebViewClient} that supports all the Search Ad related
 * specialized URLs.
 *
 */
final class SearchWebViewClient extends WebViewClient {
  private final SearchAdView owner;

  SearchWebViewClient(SearchAdView owner) {
    this.owner = owner;
  }

  /** Notify the host application that an error occurred while loading a resource. */
  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    // Any resource error is reported as failure code 0.
    if (owner.adListener != null) {
      try {
        owner.adListener.onAdFailedToLoad(0);
      } catch (RemoteException e) {
        AdLog.logError("#007 Could not call remote method.", e);
      }
    }
  }

  /**
   * Give the host application a chance to take over the control when a new url is about to be
   * loaded.
   *
   * <p>Returns true if this method has handled the url.
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Pages under the base URL load inside the WebView; every other branch returns true and keeps
    // the URL out of it.
    if (url.startsWith(owner.getBaseUrl())) {
      // Let the WebView load the search page itself.
      return false;
    } else if (url.startsWith(
        MobileAds.getAdOverlayProvider().getSetting(AppSettings2.SEARCH_FAIL_PREFIX))) {
      if (owner.adListener != null) {
        try {
          // The fail prefix reports code 3 and collapses the ad.
          owner.adListener.onAdFailedToLoad(3);
        } catch (RemoteException e) {
          AdLog.logError("#007 Could not call remote method.", e);
        }
      }
      owner.setAdHeight(0);
    } else if (url.startsWith(
        MobileAds.getAdOverlayProvider().getSetting(AppSettings2.SEARCH_DISMISS_PREFIX))) {
      // Dismiss the ad.
      if (owner.adListener != null) {
        try {
          // A dismiss is reported as failure code 0 and collapses the ad.
          owner.adListener.onAdFailedToLoad(0);
        } catch (RemoteException e) {
          AdLog.logError("#007 Could not call remote method.", e);
        }
      }
      owner.setAdHeight(0);
    } else if (url.startsWith(
        MobileAds.getAdOverlayProvider().getSetting(AppSettings2.SEARCH_RESIZE_PREFIX))) {
      if (owner.adListener != null) {
        try {
          // A resize counts as loaded; the new height comes from the URL's height parameter.
          owner.adListener.onAdLoaded();
        } catch (RemoteException e) {
          AdLog.logError("#007 Could not call remote method.", e);
        }
      }
      // Resize ad.
      int newHeight = owner.parseHeight(url);

      owner.setAdHeight(newHeight);
    } else if (url.startsWith("gmsg://")) {
      // Ignore gmsg messages.
    } else {
      if (owner.adListener != null) {
        try {
          // Any other URL counts as leaving the application and opens outside the ad after the URL
          // is rewritten.
          owner.adListener.onAdLeftApplication();
        } catch (RemoteException e) {
          AdLog.logError("#007 Could not call remote method.", e);
        }
      }
      String targetUrl = owner.rewriteUrl(url);
      // Open the URL outside the ad.
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(targetUrl));
      // Starts the activity with the owner's context.
      owner.context.startActivity(intent);
    }

    return true;
  }
}
