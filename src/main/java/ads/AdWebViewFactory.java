package ads;

import android.content.Context;

import javax.annotation.ParametersAreNonnullByDefault;

@KeepAnnotation
@ParametersAreNonnullByDefault
public final class AdWebViewFactory {
  
  /**
   * Reads the settings first so USE_FACTORY_2 can choose the builder. On the default path,
   * creation runs through ThreadRunner.runBlocking, and any Throwable it throws comes back as a
   * WebViewException.
   */
  public static AdWebView createWebView(Context context, AdSizeState adSize, String defaultUrl, boolean paused, boolean fetchResponse, GestureHandler gestureHandler, AccountState accountState, BridgeConfig bridgeConfig, AdEventListener listener, AdServices options, EventLogger instrumentationHelper) throws WebViewException {
    AppSettings2.initialize(context);
    if ((boolean) MobileAds.getAdOverlayProvider().getValue(AppSettings2.USE_FACTORY_2)) {
      // The two builders take the paused and fetchResponse flags in opposite order.
      return AdWebViewFactory2.createAdWebView(context, adSize, defaultUrl, fetchResponse, paused, gestureHandler, accountState, bridgeConfig, listener, options, instrumentationHelper);
    } else {
      try {
        WebViewCreator callable = new WebViewCreator(context, adSize, defaultUrl, paused, fetchResponse, gestureHandler, accountState, bridgeConfig, listener, options, instrumentationHelper);
        return (AdWebView) ThreadRunner.runBlocking(callable);
      } catch (Throwable error) {
        throw new WebViewException("Webview initialization failed.", error);
      }
    }
  }
}
