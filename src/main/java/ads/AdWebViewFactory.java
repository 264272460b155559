package ads;

import android.content.Context;

import javax.annotation.ParametersAreNonnullByDefault;

@KeepAnnotation
@ParametersAreNonnullByDefault
public final class AdWebViewFactory {
  
  /**
   * Reads the settings first. Creation runs through ThreadRunner.runBlocking, and any Throwable it
   * throws comes back as a WebViewException.
   */
  public static AdWebView createWebView(Context context, AdSizeState adSize, String defaultUrl, boolean paused, boolean fetchResponse, GestureHandler gestureHandler, AccountState accountState, BridgeConfig bridgeConfig, AdEventListener listener, AdServices options, EventLogger instrumentationHelper) throws WebViewException {
    AppSettings2.initialize(context);
    // USE_FACTORY_2 chose a second builder, another copy of this web view that is not built; every
    // setting builds this one.
    try {
      WebViewCreator callable = new WebViewCreator(context, adSize, defaultUrl, paused, fetchResponse, gestureHandler, accountState, bridgeConfig, listener, options, instrumentationHelper);
      return (AdWebView) ThreadRunner.runBlocking(callable);
    } catch (Throwable error) {
      throw new WebViewException("Webview initialization failed.", error);
    }
  }
}
