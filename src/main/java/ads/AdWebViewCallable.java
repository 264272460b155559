/*
 * Builds and wires one ad web view when call is invoked, on whatever thread the caller runs it.
 * call creates the view from the stored arguments and wraps it in an AdWebViewFrame. It then
 * builds a single AdWebViewClient2 around that frame, attaches the client to the view in several
 * listener roles and as its client, and returns the frame rather than the bare view.
 */
package ads;

import android.content.Context;

import java.util.concurrent.Callable;

final class AdWebViewCallable implements Callable {
  private final Context context;
  private final AdSizeState size;
  private final String url;
  private final boolean isFullscreen;
  private final boolean isInterstitial;
  private final GestureHandler urlParamAppender;
  private final AccountState settings;
  private final BridgeConfig versionInfo;
  private final EventLogger webEventLogger;
  private final AdServices clickInfo;
  private final CacheProvider cacheProvider;
  @Override
  public final Object call() {
    Context context = this.context;
    AdSizeState size = this.size;
    String url = this.url;
    boolean z = isFullscreen;
    boolean isInterstitial = this.isInterstitial;
    AdWebView2 result = AdWebView2.create(
        context,
        size,
        url,
        z,
        urlParamAppender,
        settings,
        versionInfo,
        webEventLogger,
        clickInfo);
    AdWebViewFrame frame = new AdWebViewFrame(result);
    // The client takes the frame, not the inner view, so the frame must itself be usable as an
    // AdWebView. The interstitial flag becomes the client's initial ready state.
    AdWebViewClient2 eventProcessor = new AdWebViewClient2(frame, isInterstitial);
    result.setWebChromeClient(new WebChromeClientImpl(frame));
    // One client object acts as the boolean, close and host-binding listener, sits in the view's
    // listener list and is the view's client. Changing the client means updating all of these
    // roles together.
    result.setBooleanAdListener((BooleanAdListener) eventProcessor);
    result.listeners.add(eventProcessor);
    result.setCloseListener((CloseListener) eventProcessor);
    result.setHostBindingListener((HostBindingListener) eventProcessor);
    result.client = eventProcessor;
    return frame;
  }
  AdWebViewCallable(Context context, AdSizeState adSize, String url, boolean z,
      boolean isInterstitialAd, GestureHandler gestures, AccountState appSettings,
      BridgeConfig versionInfo, EventLogger logger, AdServices clickTracker,
      CacheProvider cache) {
    this.context = context;
    this.size = adSize;
    this.url = url;
    this.isFullscreen = z;
    this.isInterstitial = isInterstitialAd;
    this.urlParamAppender = gestures;
    this.settings = appSettings;
    this.versionInfo = versionInfo;
    this.webEventLogger = logger;
    this.clickInfo = clickTracker;
    this.cacheProvider = cache;
  }
}
