/*
 * Creates an ad web view by running an AdWebViewCallable through ThreadRunner.runBlocking and
 * casting the result, which is the frame the callable returns.
 */
package ads;

import android.content.Context;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@KeepAnnotation
public final class AdWebViewFactory2 {
  public static AdWebView createAdWebView(Context context, AdSizeState adSize, String weContent,
      boolean hardwareAcceleratedCallbacks, boolean isInterstitialAd, GestureHandler gestures,
      AccountState appSettings, BridgeConfig versionInfo, EventLogger logger,
      AdServices clickTracker, CacheProvider cache) throws WebViewException {
    // Any Throwable, including one raised inside the callable, is reported and rethrown as
    // WebViewException, so callers handle a single failure type.
    try {
      return (AdWebView) ThreadRunner.runBlocking(new AdWebViewCallable(context, adSize, weContent,
        hardwareAcceleratedCallbacks, isInterstitialAd, gestures, appSettings, versionInfo,
        logger, clickTracker, cache));
    } catch (Throwable e) {
      AdGlobals.getErrorReporter().report(e,
          "AdWebViewFactory.newAdWebView2");
      throw new WebViewException("Webview initialization failed.", e);
    }
  }
}
