/*
 * Hosts ad HTML in a WebView and reports the ad's lifecycle, visibility, volume and screen metrics
 * to page script, while recording native timing signals in an event logger. The constructor
 * applies the account settings, installs a download listener, picks a layer type and, when the
 * platform allows, exposes a script interface named "googleAdsJsInterface"; the content-height
 * script in onMeasure calls back through it. View callbacks (attach, detach, global layout,
 * measure, touch) read the shared flags and consult the client to decide whether to attach view
 * tree listeners, push screen metrics or route touches. Most mutable state is guarded by the
 * instance monitor. The client field must be set before setOverlayReady, the showOverlay methods,
 * setMuted, onDestroy, onTouchEvent or updateScreenMetrics run, because they dereference it
 * without a null check.
 */
package ads;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

import org.json.JSONObject;

/**
 * Web view class for internal use in mobile ads.
 */
@ParametersAreNonnullByDefault
@KeepAnnotation
final class AdWebView2 extends BaseAdWebView
    implements
        ViewTreeObserver.OnGlobalLayoutListener,
        DownloadListener,
        AdWebView,
        JsEventChannel {

  /**
   * Account state whose version is applied to the WebView settings and sent with each onshow,
   * onhide and onAdClosed message.
   */
  private final AccountState adSettings;
  /**
   * Receives touch events only while the client does not track the view tree; may be null, which
   * onTouchEvent checks.
   */
  private final GestureHandler gestureDetector;
  private final AdParameters adParameters;
  /**
   * Source of display metrics and rotation for screen-metric reports and for full-screen sizing of
   * blocked ads.
   */
  private final WindowManager windowManager;

  /**
   * Bound to the hosting activity; its activity is refreshed in setBaseContext, and it is driven
   * by attach (onForeground), detach (onBackground), refreshLayoutHelper (onResume) and destroy
   * (onPause).
   */
  private ViewObserverBinder layoutHelper;
  /**
   * Starts true; only setDisplayed changes it.
   */
  @GuardedBy("this") private boolean displayed = true;
  @GuardedBy("this") private boolean muted;
  @GuardedBy("this") private boolean paused = false;
  /**
   * When true, updateLayerType always chooses hardware acceleration and onMeasure falls back to
   * the default WebView measurement.
   */
  @GuardedBy("this") private boolean expanded;
  /**
   * Records whether a software layer is applied, so the enable and disable helpers call ApiCompat
   * only when the layer actually changes.
   */
  @GuardedBy("this") private boolean softwareLayer;
  @GuardedBy("this") private boolean visible;
  /**
   * Keeps the global layout and scroll listeners from being added twice across attaches, and marks
   * whether detach has anything to remove.
   */
  @GuardedBy("this") private boolean listenersAttached;
  /**
   * -1 until setRequestedOrientation stores a value.
   */
  @GuardedBy("this") private int requestedOrientation;
  /**
   * Counter moved by changeActiveCount; isActive reports true only while it is positive.
   */
  @GuardedBy("this") private int activeCount;
  @GuardedBy("this") private AdSizeState adSize;
  @GuardedBy("this") private String baseUrl;
  /**
   * Never null, because setMode maps null to an empty string.
   */
  @GuardedBy("this") private String mode = "";
  /**
   * Holds the BridgeConfig under which the native timers and close type are recorded.
   */
  private AdConfig eventLogger;
  /**
   * Created in the constructor; the load and show timers start null and are created at most once,
   * on the first onContentLoaded and onAdShown calls.
   */
  private NativeTimer viewCreateSignal;
  private NativeTimer viewLoadSignal;
  private NativeTimer viewShowSignal;
  @GuardedBy("this") private VideoPlayer videoController;
  @GuardedBy("this") private OverlayController overlayController;
  @GuardedBy("this") private OverlayController secondaryOverlay;
  @GuardedBy("this") private TouchListener touchHandler;

  /**
   * Set to null on destroy by clearJsListeners.
   */
  private Map<String, JsHandler> jsListeners;
  /**
   * Held weakly for getOnClickListener; it is null until setOnClickListener runs, so
   * getOnClickListener needs that call first.
   */
  private WeakReference<View.OnClickListener> clickListenerRef;

  /**
   * Supplies listener registration, overlay opening and the tracksOverlay and tracksViewTree flags
   * that steer attach, detach, touch and metric handling.
   */
  AdWebViewClient2 client;
  /**
   * Pixels per dp, used to turn the reported content height into pixels and to print sizes in dp
   * in the space error.
   */
  private float density;
  /**
   * The four cached metrics are in dp; -1 means nothing has been sent yet, so the first
   * measurement always counts as a change.
   */
  private int lastWidth = -1;
  private int lastHeight = -1;
  private int lastLeft = -1;
  private int lastTop = -1;

  /** The height of the content in dp. */
  @GuardedBy("this")
  int contentHeight = -1;

  /**
   * May be null; markPaused and markResumed check it before forwarding.
   */
  private final AdEventListener pauseListener;

  /**
   * Private; instances come from create, which wraps the plain Context in an AdContext.
   */
  private AdWebView2(AdContext adContext,
      AdSizeState adSize, String baseUrl, boolean stretch,
      GestureHandler gestureDetector,
      AccountState adSettings, BridgeConfig bridgeConfig,
      AdEventListener pauseListener,
      AdParameters adParameters) {
    super(adContext);

    this.adSize = adSize;
    this.baseUrl = baseUrl;
    this.expanded = stretch;
    // -1 means no orientation has been requested.
    this.requestedOrientation = -1;
    this.gestureDetector = gestureDetector;
    this.adSettings = adSettings;
    this.pauseListener = pauseListener;
    this.adParameters = adParameters;
    windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    this.layoutHelper =
        new ViewObserverBinder(adContext.activity, this, this, null);

    // Must run with the account version before any content loads, since it configures this view's
    // WebSettings.
    AdGlobals.getActivityUtil().configureSettings(adContext, adSettings.version, this.getSettings());
    setDownloadListener(this);
    density = adContext.getResources().getDisplayMetrics().density;
    // Relies on adSize and expanded being assigned above, as updateLayerType reads both.
    updateLayerType();
    // The interface name must match the window.googleAdsJsInterface object used by the
    // content-height script; without it that script takes its iframe path.
    if (PlatformChecks.supportsJsInterface()) {
      addJavascriptInterface(JsInterfaceFactory.create(this), "googleAdsJsInterface");
    }
    registerWebView();
    // The logger starts from a "make_wv" config carrying the base URL, and the caller's
    // bridgeConfig is merged into it before any timer is created from it.
    eventLogger = new AdConfig(new BridgeConfig(true, "make_wv", this.baseUrl));
    eventLogger.config.merge(bridgeConfig);
    // The creation timer is recorded under "native:view_create"; the hide, show and close signals
    // are later recorded against this same timer.
    this.viewCreateSignal =
      NativeTimerFactory.create(eventLogger.config);
    eventLogger.recordTimer("native:view_create", viewCreateSignal);
    this.viewLoadSignal = null;
    this.viewShowSignal = null;

    AdGlobals.getApiCompat().initialize(adContext);
  }

  /**
   * Sends screen size and window position in dp plus density and rotation through AdCommand, and
   * returns true only when width or height changed. A change in position alone still updates the
   * cache and sends metrics, but returns false; for example, going from 360x640 at (360, 640) to
   * 360x640 at (0, 24) sends new metrics and returns false. Returns false at once when the client
   * tracks neither overlays nor the view tree.
   */
  private final boolean updateScreenMetrics() {
    if (!client.tracksOverlay() && !client.tracksViewTree()) {
      return false;
    }

    AdGlobals.getActivityUtil();
    DisplayMetrics metrics = ActivityUtil.getDisplayMetrics(windowManager);
    MobileAds.getUtils();
    int top;
    int left;
    int width = DensityUtils.pxToDp(metrics, metrics.widthPixels);
    MobileAds.getUtils();
    int height = DensityUtils.pxToDp(metrics, metrics.heightPixels);

    // With no activity or no window, left and top fall back to the screen width and height in dp;
    // otherwise they are the first two entries of getWindowSize converted to dp.
    Activity activity = adContext.activity;

    if (activity != null && null != activity.getWindow()) {
      AdGlobals.getActivityUtil();
      int[] activitySize = ActivityUtil.getWindowSize(activity);
      MobileAds.getUtils();
      left = DensityUtils.pxToDp(metrics, activitySize[0]);
      MobileAds.getUtils();
      top = DensityUtils.pxToDp(metrics, activitySize[1]);
    } else {
      left = width;
      top = height;
    }

    // Nothing is sent when all four values match the previous call.
    if (lastWidth == width && lastHeight == height && lastLeft == left && lastTop == top) {
      return false;
    }

    // Captured before the cache is overwritten, since after the writes the comparison would always
    // be false.
    boolean changed = lastWidth != width || lastHeight != height;
    lastWidth = width;
    lastHeight = height;
    lastLeft = left;
    lastTop = top;
    AdCommand locationJsInterface = new AdCommand(this);
    locationJsInterface.setScreenMetrics(width, height, left, top, metrics.density,
        windowManager.getDefaultDisplay().getRotation());
    return changed;
  }

  /**
   * Close reason 0 first records "aebb2" against the creation timer; every reason then records the
   * hide signal, stores close_type in the logger config, and dispatches "onhide" with the close
   * type and account version.
   */
  @Override
  public final void onAdClosed(int reason) {
    if (reason == 0) {
        NativeTimerFactory.recordSignal(this.eventLogger.config, this.viewCreateSignal,
            "aebb2");
    }
    recordHideSignal();

    if (eventLogger.config != null) {
      eventLogger.config.put("close_type", String.valueOf(reason));
    }

    // Sized for its two entries, closetype and version.
    HashMap<String, String> signals = new HashMap<String, String>(2);
    signals.put("closetype", String.valueOf(reason));
    signals.put("version", adSettings.version);
    AfmaMessenger.dispatchWithParams(this, "onhide", signals);
  }

  /**
   * Shared by onAdClosed and onHidden, so both record "aeh2" against the creation timer.
   */
  private final void recordHideSignal() {
    NativeTimerFactory.recordSignal(this.eventLogger.config, this.viewCreateSignal,
        "aeh2");
  }

  @Override
  public final void onAdShown() {
    // Only the first call records "aes2" and creates the show timer; every call still dispatches
    // "onshow".
    if (viewShowSignal == null) {
      NativeTimerFactory.recordSignal(this.eventLogger.config,
          this.viewCreateSignal, "aes2");
      this.viewShowSignal =
        NativeTimerFactory.create(eventLogger.config);
      eventLogger.recordTimer("native:view_show", this.viewShowSignal);
    }

    HashMap<String, String> signals = new HashMap<String, String>(1);
    signals.put("version", adSettings.version);
    AfmaMessenger.dispatchWithParams(this, "onshow", signals);
  }

  @Override
  public final void setBaseContext(Context base) {
    adContext.setBaseContext(base);
    // Keeps the layout helper pointed at the activity of the newly installed base context.
    layoutHelper.activity = adContext.activity;
  }

  @Override
  public final Activity getActivity() {
    return adContext.activity;
  }

  @Override
  public final Context getAdContext() {
    return adContext.baseContext;
  }

  /**
   * On API 21 only, drawing is skipped for a hardware-accelerated canvas while the view is not
   * attached to a window. After drawing, the client's navigation callback, when present, is told
   * that a draw happened.
   */
  @TargetApi(21)
  @Override
  protected final void onDraw(Canvas canvas) {
    if (Build.VERSION.SDK_INT == 21) {
      if (canvas.isHardwareAccelerated() && !isAttachedToWindow()) {
        return;
      }
    }
    super.onDraw(canvas);
    if (this.client == null) {
      return;
    }
    if (this.client.navigationCallback != null) {
      this.client.navigationCallback.onDraw();
    }
  }

  @Override
  public final void onContentLoaded() {
    // The load timer is created and recorded once; later calls do nothing.
    if (viewLoadSignal == null) {
      this.viewLoadSignal =
        NativeTimerFactory.create(eventLogger.config);
      eventLogger.recordTimer("native:view_load", this.viewLoadSignal);
    }
  }

  /**
   * Registers the logger's config with the bridge registry when the logger, its config and the
   * registry all exist; called from the constructor and from onDestroy without keepOverlay.
   */
  private final void registerWebView() {
    if (this.eventLogger == null) { return; }
    BridgeConfig config = this.eventLogger.config;
    if (config == null) { return; }

    if (AdGlobals.getAdState().getBridgeRegistry() != null) {
      AdGlobals.getAdState().getBridgeRegistry().register(config);
    }
  }

  @Override
  public final void setOverlayReady(boolean overlayEnabled) {
    // Writes straight to the client, so the client must already be set.
    client.overlayReady = overlayEnabled;
  }

  /**
   * Opens the overlay with the view's own handlers and settings. The click handler is left out
   * (null) when the view is expanded and its ad size is not blocked; in every other case the
   * client's click handler is passed.
   */
  @Override
  public final void showOverlay(boolean shouldCallOrigin, int requestOrigin) {
    AdWebViewClient2 adClient = client;
    AdClickHandler clickHandler =
        adClient.webView.isExpanded() && !adClient.webView.getAdSize().isBlocked()
            ? null : adClient.clickHandler;
    OverlayCallback overlayCallback = adClient.overlayCallback;
    OverlayCloseHandler closeHandler = adClient.closeHandler;
    AdWebView webView = adClient.webView;
    AccountState settings = adClient.webView.getAdSettings();
    adClient.openOverlay(new AdOverlayInfoParcel(clickHandler, overlayCallback, closeHandler,
        webView, shouldCallOrigin, requestOrigin, settings));
  }

  @Override
  public final void showOverlayWithUrl(boolean shouldCallOrigin, int requestOrigin, String overlayPath) {
    AdWebViewClient2 adClient = client;
    boolean webViewExpanded = adClient.webView.isExpanded();
    // Same click-handler rule as showOverlay; the overlay callback is wrapped in
    // OverlayCallbackWrapper only when the view is not expanded and is null otherwise, and the app
    // event and gmsg handlers are passed as well.
    AdOverlayInfoParcel parcel = new AdOverlayInfoParcel(
        webViewExpanded && !adClient.webView.getAdSize().isBlocked() ? null : adClient.clickHandler,
        webViewExpanded ? null : new OverlayCallbackWrapper(adClient.webView, adClient.overlayCallback),
        adClient.appEventHandler, adClient.gmsgHandler, adClient.closeHandler, adClient.webView,
        shouldCallOrigin, requestOrigin, overlayPath,
        adClient.webView.getAdSettings());
    adClient.openOverlay(parcel);
  }

  @Override
  public final void showOverlayWithUrls(boolean shouldCallOrigin, int requestOrigin, String overlayPath1, String overlayPath2) {
    AdWebViewClient2 adClient = client;
    boolean webViewExpanded = adClient.webView.isExpanded();
    // Identical to showOverlayWithUrl except that two overlay paths are handed to the parcel.
    AdOverlayInfoParcel parcel = new AdOverlayInfoParcel(
        webViewExpanded && !adClient.webView.getAdSize().isBlocked() ? null : adClient.clickHandler,
        webViewExpanded ? null : new OverlayCallbackWrapper(adClient.webView, adClient.overlayCallback),
        adClient.appEventHandler, adClient.gmsgHandler, adClient.closeHandler, adClient.webView,
        shouldCallOrigin, requestOrigin, overlayPath1, overlayPath2,
        adClient.webView.getAdSettings());
    adClient.openOverlay(parcel);
  }

  static AdWebView2 create(
      Context context,
      AdSizeState adSize, String baseUrl, boolean stretch,
      GestureHandler gestureDetector,
      AccountState adSettings, BridgeConfig bridgeConfig,
      AdEventListener pauseListener,
      AdParameters adParameters) {

    AdContext adContext =
        new AdContext(context);
    return new AdWebView2(
        adContext, adSize, baseUrl, stretch, gestureDetector,
        adSettings, bridgeConfig, pauseListener, adParameters);
  }

  /**
   * Expanded or blocked ads always get hardware acceleration; otherwise devices below API 18 get a
   * software layer and newer ones stay hardware accelerated. For example, a non-expanded,
   * non-blocked ad on API 17 takes the software branch.
   */
  private final synchronized void updateLayerType() {
    if (this.expanded || adSize.isBlocked()) {
      AdLog.warn("Enabling hardware acceleration on an overlay.");
      enableHardwareAcceleration();
    } else if (Build.VERSION.SDK_INT < 18) {
      AdLog.warn("Disabling hardware acceleration on an AdView.");
      disableHardwareAcceleration();
    } else {
      AdLog.warn("Enabling hardware acceleration on an AdView.");
      enableHardwareAcceleration();
    }
  }

  /**
   * Applies the software layer only on a change; repeated calls leave the flag true without
   * calling ApiCompat again.
   */
  private final synchronized void disableHardwareAcceleration() {
    if (!softwareLayer) {
      AdGlobals.getApiCompat().enableSoftwareLayer(this);
    }
    softwareLayer = true;
  }

  private final void notifyVisibilityChanged(boolean isVisible) {
    Map<String, String> params = new HashMap<String, String>();
    // Visibility goes to script as "1" or "0".
    params.put("isVisible", isVisible ? "1" : "0");
    AfmaMessenger.dispatchWithParams(this, "onAdVisibilityChanged", params);
  }

  private final synchronized void clearJsListeners() {
    this.jsListeners = null;
  }

  /**
   * Clears the software layer only when one was applied, then records hardware mode.
   */
  private final synchronized void enableHardwareAcceleration() {
    if (softwareLayer) {
      AdGlobals.getApiCompat().disableSoftwareLayer(this);
    }
    softwareLayer = false;
  }

  /* interface AdWebView start */

  @Override
  public final synchronized String getBaseUrl() {
    return baseUrl;
  }

  @Override
  public final synchronized void setDisplayed(boolean isDisplayed) {
    displayed = isDisplayed;
  }

  @Override
  public final synchronized boolean isDisplayed() {
    return displayed;
  }

  /**
   * Reports the app-level mute flag and volume from the shared volume controller plus the device
   * volume level, all as strings; the local muted is the controller's value, not this view's muted
   * field.
   */
  @Override
  public final void reportVolume() {
    HashMap<String, String> params = new HashMap<String, String>(3);

    boolean muted = AdGlobals.getVolumeController().isMuted();
    params.put("app_muted", String.valueOf(muted));
    float volume = AdGlobals.getVolumeController().getVolume();
    params.put("app_volume", String.valueOf(volume));

    int deviceVolume = VolumeController.getVolumeLevel(getContext());
    params.put("device_volume", String.valueOf(deviceVolume));

    AfmaMessenger.dispatchWithParams(this, "volume", params);
  }


  @Override
  public final int getHeightPx() {
    return getMeasuredHeight();
  }

  @Override
  public final void clearBackground() {
    // Fully transparent ARGB, letting the host layout show through the page.
    this.setBackgroundColor(0x00000000);
  }

  @Override
  public final synchronized AdSizeState getAdSize() {
    return adSize;
  }

  /**
   * Zero or negative counts both read as inactive.
   */
  @Override
  public final synchronized boolean isActive() {
    return activeCount > 0;
  }

  @Override
  public final GestureHandler getGestureDetector() {
    return gestureDetector;
  }

  /**
   * Always returns null.
   */
  @Override
  public final PlayerController getWebViewController() {
    return null;
  }

  @Override
  public final synchronized void setMode(String mode) {
    this.mode = mode == null ? "" : mode;
  }

  @Override
  public final void sendRawJson(final String cmd, final String rawJson) {
    AfmaMessenger.dispatchJs(this, cmd, rawJson);
  }

  @Override
  public final synchronized void loadHtml(String urlPrefix, String htmlContent, String mimeType) {
    // The content type is fixed to text/html in UTF-8; with the encodeLoadData setting on, the
    // HTML is first run through HtmlEncoder with its key. The mimeType argument fills
    // loadDataWithBaseURL's fifth parameter, the history URL.
    super.loadDataWithBaseURL(urlPrefix,
        !MobileAds.getAdOverlayProvider().get(AppSettings2.encodeLoadData) ? htmlContent : HtmlEncoder.encode(htmlContent, HtmlEncoder.getKey()),
        "text/html",
        "UTF-8",
        mimeType);
  }

  /**
   * Map parameters go out through dispatchWithParams, while the JSONObject overload below uses
   * dispatchAfmaEvent.
   */
  @Override
  public final void dispatch(String message, Map params) {
    AfmaMessenger.dispatchWithParams(this, message, params);
  }

  @Override
  public final void dispatch(String cmd, JSONObject params) {
    AfmaMessenger.dispatchAfmaEvent(this, cmd, params);
  }

  @Override
  public final void addJsListener(String event, JsEventListener<? super AdWebView> listener) {
    // Registration is silently dropped while no client is set; removeJsListener and
    // addJsListenerWithFilter behave the same way.
    if (this.client != null) {
      this.client.addJsListener(event, listener);
    }
  }

  @Override
  public final void addJsListenerWithFilter(String eventType,
      GmsgPredicate<JsEventListener<? super AdWebView>> filter) {
    if (this.client != null) {
      this.client.addJsListenerWithFilter(eventType, filter);
    }
  }

  @Override
  public final synchronized void setVideoController(VideoPlayer controller) {
    // The first controller stays; later calls are logged and ignored, so a replacement needs a new
    // view.
    if (videoController != null) {
      AdLog.debug("Attempt to create multiple AdWebViewVideoControllers.");
      return;
    }

    videoController = controller;
  }

  @Override
  public final synchronized void setAdSize(AdSizeState size) {
    adSize = size;
    // Requests a layout so onMeasure reruns with the new size mode.
    requestLayout();
  }

  @Override
  public final void onVisibilityChanged(ViewSnapshot viewSnapshot) {
    // The flag is written under the lock, but the script message is sent after leaving it.
    synchronized (this) {
      visible = viewSnapshot.visible;
    }
    notifyVisibilityChanged(viewSnapshot.visible);
  }

  @Override
  public final synchronized void setTouchHandler(TouchListener listener) {
    touchHandler = listener;
  }

  @Override
  public final void setClientListener(OverlayInfo config) {
    client.setAdConfig(config);
  }

  @Override
  public final synchronized void setOverlayControllerRef(OverlayController controller) {
    this.overlayController = controller;
  }

  @Override
  public final void notifyOverlayClosed() {
    OverlayController controller = getOverlayController();
    if (controller != null) {
      controller.onClosed();
    }
  }

  @Override
  protected final synchronized void onDestroy(boolean keepOverlay) {
    // Without keepOverlay, the config is registered again, the layout helper is paused, and any
    // overlay controller is released, removed and dropped. In both cases the client listeners are
    // cleared, the view is unregistered from WebViewRegistry and the script listener map is
    // nulled.
    if (!keepOverlay) {
      registerWebView();
      layoutHelper.onPause();
      if (overlayController != null) {
        overlayController.onRelease();
        overlayController.onRemoved();
        overlayController = null;
      }
    }
    client.clearListeners();
    AdGlobals.ensureInitialized();
    WebViewRegistry.unregister(this);
    clearJsListeners();
  }

  @Override
  public final synchronized boolean isExpanded() {
    return expanded;
  }

  @Override
  public final synchronized TouchListener getTouchHandler() {
    return touchHandler;
  }

  @Override
  public final synchronized OverlayController getSecondaryOverlay() {
    return secondaryOverlay;
  }

  @Override
  public final NativeTimer getViewCreateSignal() {
    return viewCreateSignal;
  }

  /**
   * With an overlay controller present, the value goes to the controller with the client's
   * tracksOverlay flag and is not stored, so isMuted only reflects values set while no controller
   * was attached.
   */
  @Override
  public final synchronized void setMuted(boolean isMuted) {
    if (overlayController != null) {
     overlayController.onPlaybackChanged(client.tracksOverlay(), isMuted);
    } else {
      muted = isMuted;
    }
  }

  @Override
  public final void onHidden() {
    recordHideSignal();
    HashMap<String, String> signals = new HashMap<String, String>(1);
    signals.put("version", adSettings.version);
    AfmaMessenger.dispatchWithParams(this, "onhide", signals);
  }

  @Override
  public final synchronized String getMode() {
    return mode;
  }

  /**
   * Pausing tells the pause listener onAdOpened, and markResumed tells it onAdClosed.
   */
  @Override
  public final synchronized void markPaused() {
    paused = true;
    if (pauseListener != null) {
      pauseListener.onAdOpened();
    }
  }

  @Override
  public final View.OnClickListener getOnClickListener() {
    // Returns null once the listener has been garbage collected, since only a weak reference is
    // kept here.
    return clickListenerRef.get();
  }

  @Override
  public final synchronized int getRequestedOrientation() {
    return requestedOrientation;
  }

  @Override
  public final View getView() {
    return this;
  }

  @Override
  public final WebView getWebView() {
    return this;
  }

  @Override
  public final synchronized void markResumed() {
    paused = false;
    if (pauseListener != null) {
      pauseListener.onAdClosed();
    }
  }

  @Override
  public final WebViewClient getInnerWebViewClient() {
    return webViewClient;
  }

  @Override
  public final void refreshLayoutHelper() {
    layoutHelper.onResume();
  }

  @Override
  public final synchronized boolean isMuted() {
    return muted;
  }

  @Override
  public final int getWidthPx() {
    return getMeasuredWidth();
  }

  @Override
  public final AdParameters getAdParameters() {
    return adParameters;
  }

  @Override
  public final synchronized void changeActiveCount(boolean increment) {
    // The count can drop below zero; it is not clamped.
    activeCount += increment ? 1 : -1;
    // Fires on each change that leaves the count at zero or below, so two decrements from 1 notify
    // twice (at 0 and at -1).
    if (activeCount <= 0 && overlayController != null) {
      overlayController.onNoActiveLocks();
    }
  }

  @Override
  public final AccountState getAdSettings() {
    return adSettings;
  }

  @Override
  public final synchronized VideoPlayer getVideoControllerRef() {
    return videoController;
  }

  @Override
  public final synchronized void evaluate(String js) {
    // Scripts sent after destruction are logged and dropped instead of reaching the WebView.
    if (isDestroyed()) {
      AdLog.error("The webview is destroyed. Ignoring action.");
      return;
    }
    super.evaluate(js);
  }

  @Override
  public final void evaluateJson(String cmd, JSONObject params) {
    AfmaMessenger.dispatchWithJson(this, cmd, params);
  }

  @Override
  public final void removeJsListener(String eventType, JsEventListener<? super AdWebView> listener) {
    if (this.client != null) {
      this.client.removeJsListener(eventType, listener);
    }
  }

  @Override
  public final synchronized void setSecondaryOverlay(OverlayController controller) {
    this.secondaryOverlay = controller;
  }

  @Override
  public final synchronized void setExpanded(boolean isExpanded) {
    // Computed before the field is overwritten, so the state message goes out only on a real
    // change.
    boolean changed = isExpanded != this.expanded;
    this.expanded = isExpanded;
    // The layer type is recomputed on every call, even when the value is unchanged.
    updateLayerType();
    if (changed) {
      AdCommand state = new AdCommand(this);
      // Script sees "expanded" or "default".
      state.setState(isExpanded ? "expanded" : "default");
    }
  }

  @Override
  public final synchronized OverlayController getOverlayController() {
    return overlayController;
  }

  @Override
  public final AdWebViewCallbacks getClient() {
    return client;
  }

  @Override
  public final void warnTextViewUnsupported() {
    AdLog.info("Cannot add text view to inner AdWebView");
  }

  /* View overrides start. */

  @Override
  protected final synchronized void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The layout helper is moved to the foreground only while the view is not destroyed.
    if (!isDestroyed()) {
      layoutHelper.onForeground();
    }
    // Starts from the last visibility stored by onVisibilityChanged.
    boolean isVisible = visible;

    if (client != null) {
      // Only clients that track the view tree get the global layout and scroll listeners, and each
      // is added only if the client supplies it.
      if (client.tracksViewTree()) {
        if (!listenersAttached) {
          ViewTreeObserver.OnGlobalLayoutListener viewTreeListener = client.getGlobalLayoutListener();
          if (viewTreeListener != null) {
            AdWebViewUtils.addLayoutListener(this, viewTreeListener);
          }
          ViewTreeObserver.OnScrollChangedListener scrollListener = client.getScrollListener();
          if (scrollListener != null) {
            AdWebViewUtils.addScrollListener(this, scrollListener);
          }
          listenersAttached = true;
        }
        // Pushes fresh screen metrics on every attach; the cached values make this a no-op when
        // nothing moved.
        updateScreenMetrics();
        // A view-tree-tracking client makes the attach report visible regardless of the stored
        // flag.
        isVisible = true;
      }
    }
    notifyVisibilityChanged(isVisible);
  }

  /** @see android.view.View#onDetachedFromWindow */
  @Override
  protected final void onDetachedFromWindow() {
    synchronized (this) {
      // Mirrors onAttachedToWindow: the layout helper goes to the background unless the view is
      // destroyed.
      if (!isDestroyed()) {
        layoutHelper.onBackground();
      }
      super.onDetachedFromWindow();
      if (listenersAttached) {
        if (client != null && client.tracksViewTree()) {
          // Removal needs a live observer; when it is not alive the listeners are not removed here
          // and listenersAttached stays true.
          if (getViewTreeObserver() != null && getViewTreeObserver().isAlive()) {
            ViewTreeObserver.OnGlobalLayoutListener viewTreeListener = client.getGlobalLayoutListener();
            if (viewTreeListener != null) {
              AdGlobals.getApiCompat().removeGlobalLayoutListener(
                  getViewTreeObserver(), viewTreeListener);
            }
            ViewTreeObserver.OnScrollChangedListener scrollListener = client.getScrollListener();
            if (scrollListener != null) {
              getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            }
            listenersAttached = false;
          }
        }
      }
    }
    // Sent outside the lock, and on every detach reports the view as not visible.
    notifyVisibilityChanged(false);
  }

  /* DownloadListener interface */

  /** @see android.webkit.DownloadListener#onDownloadStart */
  @Override
  public final void onDownloadStart(String urlString, String userAgent, String contentDisposition,
      String mimetype, long contentLength) {
    try {
      // The download is handed to any activity that can view this URL and MIME type; the user
      // agent, disposition and length are not used.
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setDataAndType(Uri.parse(urlString), mimetype);
      AdGlobals.getActivityUtil();
      ActivityUtil.startActivity(getContext(), intent);
    } catch (ActivityNotFoundException e) {
      // A missing handler is logged and swallowed, so the WebView sees no error.
      AdLog.warn("Couldn't find an Activity to view url/mimetype: " + urlString
          + " / " + mimetype);
    }
  }

  @Override
  public final boolean onGenericMotionEvent(final MotionEvent event) {
    if (MobileAds.getAdOverlayProvider().get(AppSettings2.fixScrollDirection)) {
      // Axes 9 and 10 are the vertical and horizontal scroll axes; action 8 is a scroll.
      final float vscroll = event.getAxisValue(9);
      final float hscroll = event.getAxisValue(10);

      if (event.getActionMasked() == 8) {
        // A scroll toward an edge the view cannot move past, such as a positive vertical value
        // while canScrollVertically(-1) is false, is reported as unhandled and is not given to the
        // WebView.
        if (vscroll > 0 && !canScrollVertically(-1)
            || vscroll < 0 && !canScrollVertically(1)
            || hscroll > 0 && !canScrollHorizontally(-1)
            || hscroll < 0 && !canScrollHorizontally(1)) {
          return false;
        }
      }
    }
    return super.onGenericMotionEvent(event);
  }

  @Override
  public final void onGlobalLayout() {
    // Layout passes notify the overlay controller only when screen width or height changed, not
    // when the window merely moved.
    boolean changed = updateScreenMetrics();
    OverlayController controller = getOverlayController();
    if (controller != null && changed) {
      controller.onLayoutChanged();
    }
  }

  @SuppressLint("DrawAllocation")
  @Override
  protected final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // A destroyed view measures as 0x0 whatever the parent asks.
    if (isDestroyed()) {
      // Force width and height to be zero.
      setMeasuredDimension(0, 0);
      return;
    }

    // Edit mode, expanded views and empty sizes use the default WebView measurement.
    if (isInEditMode() || expanded || adSize.isEmpty()) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    // Pending sizes follow the video's aspect ratio; a ratio of 0, including the case with no
    // video controller, falls back to the default measurement.
    if (adSize.isPending()) {
      float ratio = 0;
      VideoPlayer videoController = this.getVideoControllerRef();
      if (videoController != null) {
        ratio = videoController.getAspectRatio();
      }
      
      if (ratio == 0) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        return;
      }
      int widthSize = MeasureSpec.getSize(widthMeasureSpec);
      int heightSize = MeasureSpec.getSize(heightMeasureSpec);
      // Sizes the view to the video's aspect ratio: width = height * value, height = width
      // / value. With a 300x0 spec and a value of 1.5, height becomes 200 and width 300.
      int maxWidth = (int) (heightSize * ratio);
      int maxHeight = (int) (widthSize / ratio);
      // When both sizes are nonzero, each side is clamped by the other: a 300x300 spec with ratio
      // 1.5 gives maxWidth 450 and maxHeight 200, so the result is 300x200.
      if (heightSize == 0 && maxHeight != 0) {
        heightSize = maxHeight;
        maxWidth = (int) (heightSize * ratio);
      } else if (widthSize == 0 && maxWidth != 0) {
        widthSize = maxWidth;
        maxHeight = (int) (widthSize / ratio);
      }
      // Take the smaller of each pair so the measured size keeps the ratio and fits the spec.
      setMeasuredDimension(Math.min(maxWidth, widthSize), Math.min(maxHeight, heightSize));
      return;
    }

    // Deferred sizes take their height from the page. With content height enabled and the script
    // interface available, a /contentHeight listener is added and a script reports the document
    // height through googleAdsJsInterface.notify, or through a hidden iframe navigation if that
    // call throws; both run on every measure pass in this mode.
    if (adSize.isDeferred()) {
      if (!MobileAds.getAdOverlayProvider().get(AppSettings2.disableContentHeight)
          && PlatformChecks.supportsJsInterface()) {
        addJsListener("/contentHeight", new HeightUpdateListener2(this));
        evaluate(new StringBuilder()
                .append("(function() {")
                .append("  var height = -1;")
                .append("  if (document.body) {")
                .append("    height = document.body.offsetHeight;")
                .append("  } else if (document.documentElement) {")
                .append("    height = document.documentElement.offsetHeight;")
                .append("  }")
                .append("  var url = 'gmsg://mobileads.google.com/contentHeight?';")
                .append("  url += 'height=' + height;")
                .append("  try {")
                .append("    window.googleAdsJsInterface.notify(url);")
                .append("  } catch (e) {")
                .append("    var frame = document.getElementById('afma-notify-fluid');")
                .append("    if (!frame) {")
                .append("      frame = document.createElement('IFRAME');")
                .append("      frame.id = 'afma-notify-fluid';")
                .append("      frame.style.display = 'none';")
                .append("      var body = document.body || document.documentElement;")
                .append("      body.appendChild(frame);")
                .append("    }")
                .append("    frame.src = url;")
                .append("  }")
                .append("})();")
                .toString());
          // Width follows the spec; a reported content height in dp is scaled by density, for
          // example 250 dp at density 2 gives 500 px, and -1 (not yet reported) uses the spec
          // height.
          setMeasuredDimension(
              MeasureSpec.getSize(widthMeasureSpec),
              contentHeight != -1
                  ? (int) (contentHeight * density)
                  : MeasureSpec.getSize(heightMeasureSpec));
        return;
      }
      // With the content-height path disabled or unsupported, deferred sizes use the default
      // measurement.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    // Blocked sizes take the full display in pixels, ignoring the parent's spec.
    if (adSize.isBlocked()) {
      // Fill the entire screen.
      DisplayMetrics dm = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(dm);
      setMeasuredDimension(dm.widthPixels, dm.heightPixels);
      return;
    }

    // The remaining case is a fixed ad size, whose width and height are used as pixels, which is
    // why the error message divides them by density.
    int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

    // An UNSPECIFIED mode imposes no limit, so the ad can only fail to fit along a dimension the
    // parent constrains.
    int maxWidth = widthSpecMode == MeasureSpec.AT_MOST
        || widthSpecMode == MeasureSpec.EXACTLY
            ? widthSpecSize : Integer.MAX_VALUE;
    int maxHeight = heightSpecMode == MeasureSpec.AT_MOST
        || heightSpecMode == MeasureSpec.EXACTLY
            ? heightSpecSize : Integer.MAX_VALUE;

    // Fails if either dimension exceeds its limit; with scaleToFit on, the flag stays set only
    // when both dp comparisons also hold.
    boolean doesNotFit = adSize.width > maxWidth || adSize.height > maxHeight;
    if (MobileAds.getAdOverlayProvider().get(AppSettings2.scaleToFit)) {
      doesNotFit &= adSize.width / density <= maxWidth / density
          && adSize.height / density <= maxHeight / density;
    }
    if (doesNotFit) {
      AdLog.error("Not enough space to show ad. Needs "
          + (int) (adSize.width / density) + "x" + (int) (adSize.height / density)
          + " dp, but only has "
          + (int) (widthSpecSize / density) + "x" + (int) (heightSpecSize / density) + " dp.");

      // Don't alter the visibility if GONE has been explicitly set.
      if (getVisibility() != View.GONE) {
        setVisibility(View.INVISIBLE);
      }
      // Force width and height to be zero.
      setMeasuredDimension(0, 0);
      return;
    }
    // Restores visibility after an earlier failed measure, again leaving an explicit GONE alone.
    if (getVisibility() != View.GONE) {
      setVisibility(View.VISIBLE);
    }
    setMeasuredDimension(adSize.width, adSize.height);
  }

  @Override
  public final void onPause() {
    // Exceptions from the WebView are logged and swallowed, the same as in onResume and
    // stopLoading.
    try {
      super.onPause();
    } catch (Exception e) {
      AdLog.warn("Could not pause webview.", e);
    }
  }

  @Override
  public final void onResume() {
    try {
      super.onResume();
    } catch (Exception e) {
      AdLog.warn("Could not resume webview.", e);
    }
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // Touches go to the touch handler when the client tracks the view tree and to the gesture
    // detector otherwise; either way the WebView handles the event afterwards and its result is
    // returned.
    if (client.tracksViewTree()) {
      synchronized (this) {
        if (touchHandler != null) {
          touchHandler.handle(event);
        }
      }
    } else {
      if (gestureDetector != null) {
        gestureDetector.handle(event);
      }
    }
    return super.onTouchEvent(event);
  }

  @Override
  public final AdConfig getEventLogger() {
    return eventLogger;
  }

  @Override
  public final void setOnClickListener(View.OnClickListener listener) {
    // The weak copy serves getOnClickListener, and the listener is still registered with the
    // WebView so clicks reach it.
    clickListenerRef = new WeakReference<View.OnClickListener>(listener);
    super.setOnClickListener(listener);
  }

  @Override
  public final synchronized void setRequestedOrientation(int orientation) {
    requestedOrientation = orientation;
    // The overlay controller, when present, is told the new orientation at once.
    if (overlayController != null) {
      overlayController.onOrientationChanged(requestedOrientation);
    }
  }

  @Override
  public final void stopLoading() {
    try {
      super.stopLoading();
    } catch (Exception e) {
      AdLog.warn("Could not stop loading webview.", e);
    }
  }

  /**
   * Set by markPaused and cleared by markResumed.
   */
  @Override
  public final synchronized boolean isPaused() {
    return paused;
  }
}
