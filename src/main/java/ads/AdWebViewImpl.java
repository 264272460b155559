/*
 * An Android WebView that renders ad HTML and talks to the page's script: events are turned into a
 * script call string and run through evaluateJavascript, or a javascript: URL when that path is
 * unavailable. Every load and evaluate first checks the destroyed flag, so once destroy has run,
 * later calls are logged and dropped. Measuring depends on the current AdSizeState; layout and
 * window attachment refresh cached screen and window sizes and report them to the page. Most
 * mutable state is guarded by the instance lock. Many methods dereference the AdWebViewClient
 * stored by setWebViewClient, so that client must be set before they are called.
 */
package ads;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;
import org.json.JSONObject;

@ParametersAreNonnullByDefault
@KeepAnnotation
final class AdWebViewImpl extends WebView
    implements ViewTreeObserver.OnGlobalLayoutListener, AdWebView, DownloadListener {
  /**
   * Not read here; it is only handed out through getEventSink.
   */
  private final AdServices eventSink;
  private final GestureHandler gestureHandler;
  private final AccountState versionInfo;
  private final AdEventListener lifecycleListener;
  private final EventLogger eventLogger;

  /**
   * Created in the constructor; updateContext refreshes its activity, and attach, detach, destroy
   * and resumeObservers drive its foreground, background, pause and resume calls.
   */
  private ViewObserverBinder lifecycleTracker;
  private final AdContext adContext;

  /**
   * Overlay mode: forces hardware acceleration and the default WebView measuring.
   */
  @GuardedBy("this")
  private boolean expanded;
  @GuardedBy("this")
  private AdSizeState adSize;
  @GuardedBy("this")
  private boolean muted;
  @GuardedBy("this")
  private String environment = "";
  /**
   * Only ever cleared here, by clearListeners during destroy or finalize.
   */
  private Map<String, EventHandler> eventListeners;
  /**
   * Set once by destroy; every load, evaluate, draw, measure and pause path checks it first.
   */
  @GuardedBy("this")
  private boolean destroyed;
  /**
   * Tracks whether the software layer is currently applied, so the API helper is called only when
   * the state actually changes.
   */
  @GuardedBy("this")
  private boolean softwareLayer;
  /**
   * Ensures AdState.onReleased runs at most once, whether release comes from scheduleDestroy or
   * finalize.
   */
  @GuardedBy("this")
  private boolean releaseRequested;

  /**
   * Height in dp for the deferred-size measure path; -1 means no height is known yet, and
   * onMeasure then uses the height from the measure spec.
   */
  @GuardedBy("this")
  int fixedHeight = -1;
  @GuardedBy("this")
  private OverlayController adListener;
  @GuardedBy("this")
  private OverlayController overlayListener;
  private AdConfig nativeBridge;
  @GuardedBy("this")
  private boolean paused = false;
  @GuardedBy("this")
  private TouchListener touchListener;
  @GuardedBy("this")
  private int requestedOrientation;
  private WeakReference<View.OnClickListener> clickListenerRef;
  /**
   * Counter raised and lowered by updateActiveLocks; the ad listener is told when it drops to zero
   * or below.
   */
  @GuardedBy("this")
  private int activeLocks;
  /**
   * Null means not yet probed; true or false is the cached result, also copied into the shared
   * AdState so other instances skip the probe.
   */
  @GuardedBy("this")
  private Boolean jsAvailable;
  @GuardedBy("this")
  private VideoPlayer videoController;
  /**
   * Ensures the client's layout and scroll listeners are added once per attachment and removed
   * only if they were added.
   */
  @GuardedBy("this")
  private boolean listenersAttached;
  /**
   * Last visibility seen in onSnapshot; used as the starting value for the notification sent on
   * attach.
   */
  @GuardedBy("this")
  private boolean visible;
  private final float density;
  private final WindowManager windowManager;
  private final DisplayMetrics displayMetrics;

  private AdWebViewClient webViewClient;

  @GuardedBy("this")
  private String adId;
  @GuardedBy("this")
  private boolean active = true;
  /**
   * Each banner size event is logged at most once per instance, no matter how many measure passes
   * occur.
   */
  private boolean bannerSizeInvalidSent = false;
  private boolean bannerSizeValidSent = false;
  /**
   * The create timer starts in the constructor; the load and show timers start lazily, once, in
   * markLoading and onShown.
   */
  private NativeTimer createTimer;
  private NativeTimer loadTimer;
  private NativeTimer showTimer;
  /**
   * Cached sizes in dp, starting at -1 so the first updateScreenSize call always counts as a
   * change and dispatches.
   */
  private int lastScreenHeight = -1;
  private int lastScreenWidth = -1;
  private int lastWindowHeight = -1;
  private int lastWindowWidth = -1;

  /**
   * Private; callers go through create, which wraps the plain Context in an AdContext.
   */
  private AdWebViewImpl(
      AdContext adContext,
      AdSizeState adSize,
      String adId,
      boolean expanded,
      GestureHandler gestureHandler,
      AccountState versionInfo,
      BridgeConfig bridgeConfig,
      AdEventListener lifecycleListener,
      AdServices eventSink,
      EventLogger eventLogger) {
    super(adContext);
    this.adContext = adContext;

    this.adSize = adSize;
    this.adId = adId;
    this.expanded = expanded;
    this.requestedOrientation = -1;
    this.gestureHandler = gestureHandler;
    this.versionInfo = versionInfo;
    this.lifecycleListener = lifecycleListener;
    this.eventSink = eventSink;
    // Display metrics and density are captured once here, so density stays fixed for this
    // instance.
    windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    AdGlobals.getActivityUtil();
    displayMetrics = ActivityUtil.getDisplayMetrics(windowManager);
    density = displayMetrics.density;
    this.eventLogger = eventLogger;
    setBackgroundColor(Color.TRANSPARENT);
    final WebSettings settings = getSettings();
    settings.setAllowFileAccess(false);
    try {
      // Some WebView builds throw here; the failure is logged and construction continues.
      settings.setJavaScriptEnabled(true);
    } catch (NullPointerException e) {
      AdLog.d("Unable to enable Javascript.", e);
    }
    settings.setSavePassword(false);
    settings.setSupportMultipleWindows(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // setMixedContentMode exists only from API 21, hence the version check.
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    AdGlobals.getActivityUtil().configureSettings(adContext, versionInfo.version, settings);
    AdGlobals.getApiCompat().configureWebSettings(getContext(), settings);
    // Downloads are routed to onDownloadStart on this class.
    setDownloadListener(this);
    // Must follow the assignments of expanded and adSize, which updateHardwareAcceleration reads.
    updateHardwareAcceleration();
    if (PlatformChecks.supportsJsInterface()) {
      // The measuring script in onMeasure calls notify on this interface object, falling back to
      // an iframe when it is absent.
      addJavascriptInterface(AdJsInterface.create(this), "googleAdsJsInterface");
    }
    removeJavascriptInterface("accessibility");
    removeJavascriptInterface("accessibilityTraversal");
    // The tracker receives the current activity and this view twice, with no scroll listener.
    lifecycleTracker =
        new ViewObserverBinder(
            this.adContext.activity,
            this,
            this,
            /* scrollListener= */ null);
    registerSession();

    // A fresh bridge config is built for this ad id and the caller's config is merged into it
    // before the create timer starts against it.
    nativeBridge = new AdConfig(new BridgeConfig(true, "make_wv", this.adId));
    nativeBridge.bridgeConfig.merge(bridgeConfig);
    createTimer = NativeTimers.start(nativeBridge.bridgeConfig);
    nativeBridge.addTimer("native:view_create", createTimer);
    loadTimer = null;
    showTimer = null;

    // Registrations are done before the API-level helper is initialized with the context and the
    // shared ad state is initialized. The tracker and session are set up earlier in the constructor.
    AdGlobals.getApiCompat().initialize(adContext);
    AdGlobals.getAdState().init();
  }

  /**
   * Refreshes the cached screen and window sizes in dp; returns whether the screen size changed.
   */
  private boolean updateScreenSize() {
    // With the client neither ready nor holding a global layout listener, nothing is cached or
    // sent; webViewClient must already be set here.
    if (!webViewClient.isReady() && !webViewClient.hasGlobalLayoutListener()) {
      return false;
    }
    MobileAds.getUtils();
    int screenWidthDp = DensityUtils.pxToDp(displayMetrics, displayMetrics.widthPixels);
    MobileAds.getUtils();
    int screenHeightDp = DensityUtils.pxToDp(displayMetrics, displayMetrics.heightPixels);
    // Without an activity window, the window size defaults to the full screen size.
    int windowWidthDp = screenWidthDp;
    int windowHeightDp = screenHeightDp;
    Activity activity = adContext.activity;
    if (activity != null && activity.getWindow() != null) {
      int[] windowSize =
          ActivityUtil.getWindowSize(activity);
      MobileAds.getUtils();
      windowWidthDp = DensityUtils.pxToDp(displayMetrics, windowSize[0]);
      MobileAds.getUtils();
      windowHeightDp = DensityUtils.pxToDp(displayMetrics, windowSize[1]);
    }
    // If nothing changed, nothing is dispatched.
    if (lastScreenWidth == screenWidthDp
        && lastScreenHeight == screenHeightDp
        && lastWindowWidth == windowWidthDp
        && lastWindowHeight == windowHeightDp) {
      return false;
    }
    // Only screen dimensions decide the return value: 360x640 to 640x360 returns true, while a
    // window-only change (for example 360x640 to 360x320) still dispatches but returns false.
    boolean isOrientationChange =
        lastScreenWidth != screenWidthDp || lastScreenHeight != screenHeightDp;
    lastScreenWidth = screenWidthDp;
    lastScreenHeight = screenHeightDp;
    lastWindowWidth = windowWidthDp;
    lastWindowHeight = windowHeightDp;
    new AdCommand(this).dispatchScreenInfo(screenWidthDp, screenHeightDp, windowWidthDp, windowHeightDp,
        displayMetrics.density, windowManager.getDefaultDisplay().getRotation());
    return isOrientationChange;
  }

  /**
   * When destroyed, the callback still fires with null so callers waiting on a result are not left
   * hanging.
   */
  @Override
  @TargetApi(Build.VERSION_CODES.KITKAT)
  public synchronized void evaluateJavascript(
      String script, ValueCallback<String> resultCallback) {
    if (isDestroyed()) {
      AdLog.w("#004 The webview is destroyed. Ignoring action.", null);
      if (resultCallback != null) {
        resultCallback.onReceiveValue(null);
      }
      return;
    }
    super.evaluateJavascript(script, resultCallback);
  }

  /**
   * Writes the flag to this instance and to the shared AdState under its own lock, so later
   * instances adopt the result.
   */
  private void setJsAvailable(Boolean val) {
    synchronized (this) {
      this.jsAvailable = val;
    }
    AdState adState = AdGlobals.getAdState();
    synchronized (adState.lock) {
      adState.jsAvailable = val;
    }
  }

  /**
   * Type 0 records an extra timer mark; the close type is stored in the bridge config and sent to
   * the page as "closetype" along with the version.
   */
  @Override
  public void onHidden(int type) {
    if (type == 0) {
      NativeTimers.mark(nativeBridge.bridgeConfig, createTimer, "aebb2");
    }
    markHidden();
    if (nativeBridge.bridgeConfig != null) {
      nativeBridge.bridgeConfig.put("close_type", String.valueOf(type));
    }
    HashMap<String, String> args = new HashMap<>(2);
    args.put("closetype", String.valueOf(type));
    args.put("version", versionInfo.version);
    dispatchEvent("onhide", args);
  }

  private void markHidden() {
    NativeTimers.mark(nativeBridge.bridgeConfig, createTimer, "aeh2");
  }

  /**
   * Only the first call marks the create timer and starts the show timer; every call dispatches
   * "onshow".
   */
  @Override
  public void onShown() {
    if (null == showTimer) {
      NativeTimers.mark(nativeBridge.bridgeConfig, createTimer, "aes2");
      showTimer = NativeTimers.start(nativeBridge.bridgeConfig);
      nativeBridge.addTimer("native:view_show", showTimer);
    }
    HashMap<String, String> args = new HashMap<>(1);
    args.put("version", versionInfo.version);
    dispatchEvent("onshow", args);
  }

  /**
   * setBaseContext can change the activity held by adContext, so the tracker's copy is refreshed
   * from it.
   */
  @Override
  public void updateContext(Context baseContext) {
    adContext.setBaseContext(baseContext);
    lifecycleTracker.activity = adContext.activity;
  }

  @Override
  public Activity getActivity() {
    return adContext.activity;
  }

  @Override
  public Context getAppContext() {
    return adContext.appContext;
  }

  @Override
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  protected void onDraw(Canvas canvas) {
    if (isDestroyed()) {
      return;
    }
    // On API 21, skip drawing a hardware-accelerated view that is not attached to a window.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
      if (canvas.isHardwareAccelerated() && !isAttachedToWindow()) {
        return;
      }
    }
    super.onDraw(canvas);
    // After a real draw, the client's navigation listener, if any, is told that the view drew.
    if (webViewClient != null && webViewClient.navigationListener != null) {
      webViewClient.navigationListener.onViewDrawn();
    }
  }

  /**
   * Starts and registers the load timer only on the first call; later calls do nothing.
   */
  @Override
  public void markLoading() {
    if (null == loadTimer) {
      loadTimer = NativeTimers.start(nativeBridge.bridgeConfig);
      nativeBridge.addTimer("native:view_load", loadTimer);
    }
  }

  /**
   * Registers the bridge config with the shared registry when both exist; destroy calls this on
   * every invocation.
   */
  private void registerSession() {
    if (nativeBridge == null) {
      return;
    }
    BridgeConfig config = nativeBridge.bridgeConfig;
    if (config != null && AdGlobals.getAdState().getBridgeRegistry() != null) {
      AdGlobals.getAdState().getBridgeRegistry().register(config);
    }
  }

  @Override
  public void setOverrideEnabled(boolean enabled) {
    webViewClient.overrideEnabled = enabled;
  }

  @Override
  public void removeGmsgHandler(String name, JsEventListener<? super AdWebView> handler) {
    if (webViewClient != null) {
      synchronized (webViewClient.lock) {
        List<JsEventListener<? super AdWebView>> list = webViewClient.gmsgHandlers.get(name);
        if (list == null) {
          return;
        }
        list.remove(handler);
      }
    }
  }

  /**
   * Matches are gathered into a separate list and removed afterwards, so the list is not changed
   * while it is being iterated.
   */
  @Override
  public void removeGmsgHandlers(String name, GmsgPredicate<JsEventListener<? super AdWebView>>
      predicate) {
    if (webViewClient != null) {
      synchronized (webViewClient.lock) {
        List<JsEventListener<? super AdWebView>> list = webViewClient.gmsgHandlers.get(name);
        if (list == null) {
          return;
        }
        List<JsEventListener<? super AdWebView>> copy = new ArrayList<>();
        for (JsEventListener<? super AdWebView> handler : list) {
          if (predicate.apply(handler)) {
            copy.add(handler);
          }
        }
        list.removeAll(copy);
      }
    }
  }

  /**
   * Skips the destroyed check, which lets destroy load the blank page after it has already set
   * destroyed; it also catches UnsatisfiedLinkError, unlike loadUrl.
   */
  private synchronized void loadUrlUnsafe(String url) {
    try {
      super.loadUrl(url);
    } catch (Exception | NoClassDefFoundError | IncompatibleClassChangeError
        | UnsatisfiedLinkError e) {
      AdGlobals.getErrorReporter().report(e, "AdWebViewImpl.loadUrlUnsafe");
      AdLog.e("Could not call loadUrl. ", e);
    }
  }

  /**
   * Adopts the shared result first; only if that is still null does it run an empty function,
   * marking evaluation usable on success or unusable on IllegalStateException.
   */
  private synchronized void probeJavascript() {
    AdState adState = AdGlobals.getAdState();
    jsAvailable = adState.getJsAvailable();
    if (jsAvailable == null) {
      // Probe whether evaluateJavascript can be used.
      try {
        evaluateJavascript("(function(){})()", null /* resultCallback */);
        setJsAvailable(true);
      } catch (IllegalStateException e) {
        setJsAvailable(false);
      }
    }
  }

  private synchronized Boolean isJsAvailable() {
    return jsAvailable;
  }

  private synchronized void clearListeners() {
    eventListeners = null;
  }

  private synchronized void releaseResources() {
    if (!releaseRequested) {
      releaseRequested = true;
      AdGlobals.getAdState().onReleased();
    }
  }

  static AdWebViewImpl create(
      Context adContext,
      AdSizeState adSize,
      String adId,
      boolean expanded,
      GestureHandler gestureHandler,
      AccountState versionInfo,
      BridgeConfig bridgeConfig,
      AdEventListener lifecycleListener,
      AdServices eventSink,
      EventLogger eventLogger) {
    AdContext context = new AdContext(adContext);
    return new AdWebViewImpl(
        context,
        adSize,
        adId,
        expanded,
        gestureHandler,
        versionInfo,
        bridgeConfig,
        lifecycleListener,
        eventSink,
        eventLogger);
  }

  /**
   * Picks the transport: evaluateJavascript when the platform supports it and the probe succeeded,
   * otherwise a javascript: URL through safeLoadUrl.
   */
  private void evaluateJs(String payload) {
    if (PlatformChecks.supportsEvaluateJavascript()) {
      if (isJsAvailable() == null) {
        probeJavascript();
      }
      if (isJsAvailable()) {
        safeEvaluate(payload);
        return;
      }
      String url = "javascript:" + payload;
      safeLoadUrl(url);
    } else {
      String url = "javascript:" + payload;
      safeLoadUrl(url);
    }
  }

  /**
   * Visibility reaches the page as "1" or "0" in the "onAdVisibilityChanged" event.
   */
  private void notifyVisibilityChanged(boolean isVisible) {
    Map<String, String> params = new HashMap<>();
    params.put("isVisible", isVisible ? "1" : "0");
    dispatchEvent("onAdVisibilityChanged", params);
  }

  // Sets the hardware acceleration state of this view, depending on whether it's an overlay or
  // an inline ad.
  private synchronized void updateHardwareAcceleration() {
    // Overlays and blocked sizes always use hardware acceleration; inline ads fall back to a
    // software layer only below API 18.
    if (expanded || adSize.isBlocked()) {
      AdLog.d("Enabling hardware acceleration on an overlay.");
      enableHardwareAcceleration();
    } else {
      if (Build.VERSION.SDK_INT < 18) {
        AdLog.d("Disabling hardware acceleration on an AdView.");
        disableHardwareAcceleration();
      } else {
        AdLog.d("Enabling hardware acceleration on an AdView.");
        enableHardwareAcceleration();
      }
    }
  }

  /**
   * The overridden loadUrl repeats the destroyed check and also catches load failures.
   */
  private synchronized void safeLoadUrl(String url) {
    if (!isDestroyed()) {
      loadUrl(url);
    } else {
      AdLog.w("#004 The webview is destroyed. Ignoring action.");
    }
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  private synchronized void safeEvaluate(String payload) {
    if (!isDestroyed()) {
      evaluateJavascript(payload, null);
    } else {
      AdLog.w("#004 The webview is destroyed. Ignoring action.");
    }
  }

  // Runs WebView's own destroy(), bypassing the override in this class.
  static void destroySuper(AdWebViewImpl webView) {
    webView.superDestroy();
  }

  /**
   * Removes the software layer only if it was applied, then records the hardware state.
   */
  private synchronized void enableHardwareAcceleration() {
    if (softwareLayer) {
      AdGlobals.getApiCompat().disableSoftwareLayer(this);
    }
    softwareLayer = false;
  }

  private synchronized void disableHardwareAcceleration() {
    if (!softwareLayer) {
      AdGlobals.getApiCompat().enableSoftwareLayer(this);
    }
    softwareLayer = true;
  }

  @Override
  public synchronized String getAdId() {
    return adId;
  }

  @Override
  public synchronized void setActive(boolean active) {
    this.active = active;
  }

  /**
   * Releases shared resources now and posts a ReloadRunnable for this view to the main handler.
   */
  @Override
  public synchronized void scheduleDestroy() {
    AdLog.i("Destroying WebView!");
    releaseResources();
    ActivityUtil.handler.post(new ReloadRunnable(this));
  }

  @Override
  public synchronized boolean isActive() {
    return active;
  }

  /**
   * Sends app mute state, app volume and device volume to the page as strings in a "volume" event.
   */
  @Override
  public void reportVolume() {
    HashMap<String, String> args = new HashMap<>(3);
    args.put("app_muted",  String.valueOf(AdGlobals.getVolumeController().isMuted()));
    args.put("app_volume",  String.valueOf(AdGlobals.getVolumeController().getVolume()));
    args.put("device_volume",  String.valueOf(VolumeController.getVolumeLevel(getContext())));
    dispatchEvent("volume", args);
  }

  @Override
  public int measuredHeight() {
    return getMeasuredHeight();
  }

  @Override
  public void clearBackground() {
    setBackgroundColor(Color.TRANSPARENT);
  }

  @Override
  public synchronized AdSizeState getAdSize() {
    return adSize;
  }

  @Override
  public synchronized boolean hasActiveLocks() {
    return activeLocks > 0;
  }

  @Override
  public synchronized boolean isDestroyed() {
    return destroyed;
  }

  @Override
  public GestureHandler getGestureHandler() {
    return gestureHandler;
  }

  /**
   * Always null for this view.
   */
  @Override
  public PlayerController getPlayerController() {
    return null;
  }

  @Override
  public synchronized void setEnvironment(String environment) {
    // Null is stored as an empty string, so getEnvironment never returns null.
    this.environment = environment == null ? "" : environment;
  }

  /**
   * Checks destroyed itself and calls super directly, so the overridden loadDataWithBaseURL is
   * bypassed; the HTML is decorated with URL parameters only when the flag is on.
   */
  @Override
  public synchronized void loadHtml(final String baseUrl, final String html,
      final String baseUri) {
    if (!isDestroyed()) {
      String safeHtml = html;
      if (MobileAds.getAdOverlayProvider().getFlag(AppSettings2.APPEND_URL_PARAMS)) {
        safeHtml = UrlDecorator.decorate(safeHtml, UrlDecorator.defaultParams());
      }

      super.loadDataWithBaseURL(baseUrl, safeHtml, "text/html", "UTF-8", baseUri);
    } else {
      AdLog.w("#004 The webview is destroyed. Ignoring action.");
    }
  }

  /**
   * If the map cannot be converted to JSON, the event is dropped after a warning.
   */
  @Override
  public void dispatchEvent(String name, Map<String, ?> params) {
    JSONObject json;
    try {
      json = AdGlobals.getActivityUtil().toJson(params);
    } catch (JSONException e) {
      AdLog.w("Could not convert parameters to JSON.");
      return;
    }
    dispatchEvent(name, json);
  }

  /**
   * Null info becomes an empty object. For name "onshow" the script is (window.AFMA_ReceiveMessage
   * || function() {})('onshow',{"version":...}); the fallback no-op keeps the call harmless when
   * the page has no receiver.
   */
  @Override
  public void dispatchEvent(String name, JSONObject info) {
    if (info == null) {
      info = new JSONObject();
    }
    final String safeInfo = info.toString();

    StringBuilder builder = new StringBuilder();
    builder.append("(window.AFMA_ReceiveMessage || function() {})('")
        .append(name).append("'").append(",").append(safeInfo).append(");");

    AdLog.d("Dispatching AFMA event: " + builder.toString());
    evaluateJs(builder.toString());
  }

  /**
   * Ignored while no client is set.
   */
  @Override
  public void addGmsgHandler(String name, JsEventListener<? super AdWebView> handler) {
    if (webViewClient != null) {
      webViewClient.addGmsgHandler(name, handler);
    }
  }

  /**
   * Only the first controller is kept; later ones are logged as errors and discarded.
   */
  @Override
  public synchronized void setVideoController(final VideoPlayer videoPlayer) {
    if (videoController != null) {
      AdLog.e("Attempt to create multiple AdWebViewVideoControllers.");
    } else {
      videoController = videoPlayer;
    }
  }

  /**
   * requestLayout makes onMeasure run again with the new size.
   */
  @Override
  public synchronized void setAdSize(AdSizeState adSize) {
    this.adSize = adSize;
    requestLayout();
  }

  /**
   * The field is updated under the lock, while the page notification is sent after the lock is
   * released.
   */
  @Override
  public void onSnapshot(ViewSnapshot viewSnapshot) {
    synchronized (this) {
      visible = viewSnapshot.visible;
    }
    notifyVisibilityChanged(viewSnapshot.visible);
  }

  @Override
  public synchronized void setTouchListener(TouchListener listener) {
    this.touchListener = listener;
  }

  @Override
  public void launchIntent(OverlayInfo request) {
    webViewClient.launchIntent(request);
  }

  @Override
  public synchronized void setAdListener(OverlayController adListener) {
    this.adListener = adListener;
  }

  @Override
  public void showOverlay(boolean fullScreen, int webviewId) {
    webViewClient.showOverlay(fullScreen, webviewId);
  }

  @Override
  public void showOverlay(boolean fullScreen, int webviewId, String id) {
    webViewClient.showOverlay(fullScreen, webviewId, id);
  }

  @Override
  public void showOverlay(boolean fullScreen, int webviewId, String id, String extras) {
    webViewClient.showOverlay(fullScreen, webviewId, id, extras);
  }

  @Override
  public void notifyOverlayOpened() {
    OverlayController listener = getAdListener();
    if (listener != null) {
      listener.onAdExpanded();
    }
  }

  @Override
  public synchronized boolean isExpanded() {
    return expanded;
  }

  @Override
  public synchronized TouchListener getTouchListener() {
    return touchListener;
  }

  @Override
  public synchronized OverlayController getOverlayListener() {
    return overlayListener;
  }

  @Override
  public NativeTimer getViewTimer() {
    return createTimer;
  }

  /**
   * With an ad listener, the value goes to it along with the client's readiness and the field is
   * left unchanged; without one, the value is only stored.
   */
  @Override
  public synchronized void setMuted(boolean muted) {
    if (adListener != null) {
      this.adListener.onPlaybackChanged(webViewClient.isReady(), muted);
    } else {
      this.muted = muted;
    }
  }

  /**
   * Unlike onHidden(int), no close type is recorded or sent.
   */
  @Override
  public void onHidden() {
    markHidden();
    HashMap<String, String> args = new HashMap<>(1);
    args.put("version", versionInfo.version);
    dispatchEvent("onhide", args);
  }

  /**
   * Session registration, tracker pause, ad listener release and client destroy run on every call;
   * the rest runs only on the first. destroyed is set before loading about:blank, which is why
   * loadUrlUnsafe is used. WebView's own destroy is not called here; destroySuper does that.
   */
  @Override
  public synchronized void destroy() {
    registerSession();
    lifecycleTracker.onPause();
    if (adListener != null) {
      adListener.onRelease();
      adListener.onRemoved();
      adListener = null;
    }
    webViewClient.destroy();
    if (destroyed) {
      return;
    }
    AdGlobals.ensureInitialized();
    AdWebViewUtils.removeListeners(this);
    clearListeners();
    destroyed = true;

    AdLog.i("Initiating WebView self destruct sequence in 3...");
    AdLog.i("Loading blank page in WebView, 2...");
    loadUrlUnsafe("about:blank");
  }

  @Override
  public synchronized String getEnvironment() {
    return environment;
  }

  @Override
  protected void finalize() throws Throwable {
    // If destroy never ran, listeners are removed and shared resources released before WebView
    // finalization; no blank page is loaded on this path.
    try {
      synchronized (this) {
        if (!destroyed) {
          webViewClient.destroy();
          AdGlobals.ensureInitialized();
          AdWebViewUtils.removeListeners(this);

          clearListeners();

          releaseResources();
        }
      }
    } finally {
      super.finalize();
    }
  }

  /**
   * Sets the paused flag reported by isPaused, then forwards to the lifecycle listener.
   */
  @Override
  public synchronized void onAdOpened() {
    paused = true;
    if (lifecycleListener != null) {
      lifecycleListener.onAdOpened();
    }
  }

  @Override
  public OnClickListener getOnClickListener() {
    // Returns null once the registered listener has been garbage collected.
    return clickListenerRef.get();
  }

  @Override
  public synchronized int getRequestedOrientation() {
    return requestedOrientation;
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public WebView getWebView() {
    return this;
  }

  /**
   * Clears the paused flag set by onAdOpened and forwards to the lifecycle listener.
   */
  @Override
  public synchronized void onAdClosed() {
    paused = false;
    if (lifecycleListener != null) {
      lifecycleListener.onAdClosed();
    }
  }

  @Override
  public WebViewClient getWebViewClient() {
    return webViewClient;
  }

  @Override
  public void resumeObservers() {
    lifecycleTracker.onResume();
  }

  @Override
  public synchronized boolean isMuted() {
    return muted;
  }

  @Override
  public int measuredWidth() {
    return getMeasuredWidth();
  }

  @Override
  public AdServices getEventSink() {
    return eventSink;
  }

  @Override
  public synchronized void updateActiveLocks(boolean increase) {
    // The check runs after every change, so two increments followed by two decrements notify after
    // the second decrement, and any change that leaves the count at zero or below notifies again.
    activeLocks += increase ? 1 : -1;
    if (activeLocks <= 0 && adListener != null) {
      adListener.onNoActiveLocks();
    }
  }

  /**
   * Like the other load overrides, a destroyed view logs and ignores the call.
   */
  @Override
  public synchronized void loadData(
      String data,
      String mimeType,
      String encoding) {
    if (!isDestroyed()) {
      super.loadData(data, mimeType, encoding);
    } else {
      AdLog.w("#004 The webview is destroyed. Ignoring action.");
    }
  }

  @Override
  public synchronized void loadDataWithBaseURL(
      String baseUrl,
      String data,
      String mimeType,
      String encoding,
      String historyUrl) {
    if (!isDestroyed()) {
      super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    } else {
      AdLog.w("#004 The webview is destroyed. Ignoring action.");
    }
  }

  /**
   * Load failures, including class-linking errors, are reported and logged instead of propagating.
   */
  @Override
  public synchronized void loadUrl(String url) {
    if (!isDestroyed()) {
      try {
        super.loadUrl(url);
      } catch (Exception | NoClassDefFoundError | IncompatibleClassChangeError e) {
        AdGlobals.getErrorReporter().report(e, "AdWebViewImpl.loadUrl");
        AdLog.e("Could not call loadUrl. ", e);
      }
    } else {
      AdLog.w("#004 The webview is destroyed. Ignoring action.");
    }
  }

  @Override
  public AccountState getVersionInfo() {
    return versionInfo;
  }

  @Override
  public synchronized VideoPlayer getVideoController() {
    return videoController;
  }

  @Override
  public void evaluate(String script) {
    evaluateJs(script);
  }

  /**
   * Builds "function({...});" with an empty object for null info and sends it through the same
   * transport choice as events.
   */
  @Override
  public void evaluateJson(String function, JSONObject info) {
    if (info == null) {
      info = new JSONObject();
    }
    final String safeInfo = info.toString();

    StringBuilder sb = new StringBuilder();
    sb.append(function).append("(").append(safeInfo).append(");");
    evaluateJs(sb.toString());
  }

  @Override
  public synchronized void setOverlayListener(OverlayController overlayListener) {
    this.overlayListener = overlayListener;
  }

  /**
   * Hardware acceleration is re-evaluated on every call, but the page gets a state change
   * ("expanded" or "default") only when the value actually changed.
   */
  @Override
  public synchronized void setExpanded(boolean expanded) {
    boolean expandedChanged = expanded != this.expanded;
    this.expanded = expanded;
    updateHardwareAcceleration();
    if (expandedChanged) {
      new AdCommand(this).setState(expanded ? "expanded" : "default");
    }
  }

  @Override
  public synchronized OverlayController getAdListener() {
    return adListener;
  }

  @Override
  public AdWebViewCallbacks getCallbacks() {
    return webViewClient;
  }

  @Override
  public void addTextViewUnsupported() {
    AdLog.i("Cannot add text view to inner AdWebView");
  }

  /**
   * Listeners are added only when the client has a global layout listener and they are not already
   * attached. In that case the visibility sent is always true; otherwise it is the last snapshot
   * value.
   */
  @Override
  protected synchronized void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!isDestroyed()) {
      lifecycleTracker.onForeground();
    }
    boolean oldVisibility = visible;
    if (webViewClient != null && webViewClient.hasGlobalLayoutListener()) {
      if (!listenersAttached) {
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
            webViewClient.getGlobalLayoutListener();
        if (globalLayoutListener != null) {
          AdGlobals.ensureInitialized();
          AdWebViewUtils.addLayoutListener(this, globalLayoutListener);
        }
        ViewTreeObserver.OnScrollChangedListener scrollListener = webViewClient.getScrollListener();
        if (scrollListener != null) {
          AdGlobals.ensureInitialized();
          AdWebViewUtils.addScrollListener(this, scrollListener);
        }
        listenersAttached = true;
      }
      updateScreenSize();

      oldVisibility = true;
    }

    notifyVisibilityChanged(oldVisibility);
  }

  @Override
  protected void onDetachedFromWindow() {
    synchronized (this) {
      if (!isDestroyed()) {
        lifecycleTracker.onBackground();
      }
      super.onDetachedFromWindow();
      // Listeners are removed only if this view added them and the observer is still alive, since
      // removing from a dead observer would throw.
      if (listenersAttached
          && webViewClient != null && webViewClient.hasGlobalLayoutListener()
          && getViewTreeObserver() != null && getViewTreeObserver().isAlive()) {
        ViewTreeObserver.OnGlobalLayoutListener oldListener =
            webViewClient.getGlobalLayoutListener();
        if (oldListener != null) {
          AdGlobals.getApiCompat().removeGlobalLayoutListener(getViewTreeObserver(), oldListener);
        }
        ViewTreeObserver.OnScrollChangedListener oldScrollListener =
            webViewClient.getScrollListener();
        if (oldScrollListener != null) {
          getViewTreeObserver().removeOnScrollChangedListener(oldScrollListener);
        }
        listenersAttached = false;
      }
    }
    // Sent after the lock is released; a detached view is always reported as not visible.
    notifyVisibilityChanged(false);
  }

  /**
   * Hands the download URL and MIME type to an ACTION_VIEW intent; when no activity can handle it,
   * the failure is only logged.
   */
  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition,
      String mimetype, long contentLength) {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setDataAndType(Uri.parse(url), mimetype);
      AdGlobals.getActivityUtil();
      ActivityUtil.startActivity(getContext(), intent);
    } catch (ActivityNotFoundException e) {
      AdLog.d("Couldn't find an Activity to view url/mimetype: "
          + url + " / " + mimetype);
    }
  }

  @Override
  public boolean onGenericMotionEvent(MotionEvent ev) {
    if (MobileAds.getAdOverlayProvider().getFlag(AppSettings2.SCROLL_ON_GENERIC_MOTION)) {
      float deltaY = ev.getAxisValue(MotionEvent.AXIS_VSCROLL);
      float deltaX = ev.getAxisValue(MotionEvent.AXIS_HSCROLL);
      // Returning false leaves the event unhandled, so a parent can scroll. For example, deltaY >
      // 0 while the view is already at its top, where canScrollVertically(-1) is false, gives
      // false.
      if (ev.getActionMasked() == MotionEvent.ACTION_SCROLL) {
        // Cancel scrolling if it won't happen locally.
        if ((deltaY > 0 && !canScrollVertically(-1))
            || (deltaY < 0 && !canScrollVertically(1))
            || (deltaX > 0 && !canScrollHorizontally(-1))
            || (deltaX < 0 && !canScrollHorizontally(1))) {
          return false;
        }
      }
    }
    return super.onGenericMotionEvent(ev);
  }

  @Override
  public void onGlobalLayout() {
    // The ad listener hears about layout changes only when the screen size changed; window-only
    // changes are not forwarded.
    boolean sizeChanged = updateScreenSize();

    OverlayController l = getAdListener();
    if (l != null) {
      if (sizeChanged) {
        l.onLayoutChanged();
      }
    }
  }

  @SuppressLint("DrawAllocation")
  @Override
  protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // A destroyed view measures as 0x0.
    if (isDestroyed()) {
      setMeasuredDimension(0, 0);
      return;
    }

    if (isInEditMode() || expanded || adSize.isEmpty()) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else if (adSize.isPending()) {
      // Size the view from the video controller's aspect ratio, if one is known.
      VideoPlayer videoController = getVideoController();
      float ratio = 0.0f;
      if (videoController != null) {
        ratio = videoController.getAspectRatio();
      }

      // Without a ratio, fall back to the default measuring.
      if (ratio == 0.0f) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        return;
      }

      int width = MeasureSpec.getSize(widthMeasureSpec);
      int height = MeasureSpec.getSize(heightMeasureSpec);

      // Example with ratio 1.5, width 300 and height 0: heightForWidth is 200, height becomes 200
      // and widthForHeight becomes 300, so the view measures 300x200.
      int widthForHeight = (int) (height * ratio);
      int heightForWidth = (int) (width / ratio);

      if (height == 0 && heightForWidth != 0) {
        widthForHeight = (int) (heightForWidth * ratio);
        height = heightForWidth;
      } else if (width == 0 && widthForHeight != 0) {
        heightForWidth = (int) (widthForHeight / ratio);
        width = widthForHeight;
      }

      setMeasuredDimension(Math.min(widthForHeight, width), Math.min(heightForWidth, height));
    } else if (adSize.isDeferred()) {
      if (MobileAds.getAdOverlayProvider().getFlag(AppSettings2.USE_CONTENT_HEIGHT)
          || !PlatformChecks.supportsJsInterface()) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        return;
      }
      // A handler for the content height message is registered and the page is asked to report its
      // body height; the measured height meanwhile comes from fixedHeight.
      addGmsgHandler("/contentHeight", new HeightUpdateListener(this));
      evaluateJs("(function() {"
          + "  var height = -1;"
          + "  if (document.body) {"
          + "    height = document.body.offsetHeight;"
          + "  } else if (document.documentElement) {"
          + "    height = document.documentElement.offsetHeight;"
          + "  }"
          + "  var url = 'gmsg://mobileads.google.com/contentHeight?';"
          + "  url += 'height=' + height;"
          + "  try {"
          + "    window.googleAdsJsInterface.notify(url);"
          + "  } catch (e) {"
          + "    var frame = document.getElementById('afma-notify-fluid');"
          + "    if (!frame) {"
          + "      frame = document.createElement('IFRAME');"
          + "      frame.id = 'afma-notify-fluid';"
          + "      frame.style.display = 'none';"
          + "      var body = document.body || document.documentElement;"
          + "      body.appendChild(frame);"
          + "    }"
          + "    frame.src = url;"
          + "  }"
          + "})();");

      float density = displayMetrics.density;
      int width = MeasureSpec.getSize(widthMeasureSpec);
      // fixedHeight is in dp, so 50 at density 2 gives 100 px; -1 uses the spec height.
      int height = (fixedHeight != -1) ? (int) (fixedHeight * density) :
          MeasureSpec.getSize(heightMeasureSpec);
      setMeasuredDimension(width, height);
    } else if (adSize.isBlocked()) {
      // A blocked size fills the whole display in pixels.
      setMeasuredDimension(displayMetrics.widthPixels, displayMetrics.heightPixels);
    } else {
      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int widthSize = MeasureSpec.getSize(widthMeasureSpec);
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      int heightSize = MeasureSpec.getSize(heightMeasureSpec);

      int width = widthSize;
      int height = heightSize;

      // An UNSPECIFIED mode means no limit, so any ad size fits in that dimension.
      if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
        width = widthSize;
      } else {
        width = Integer.MAX_VALUE;
      }

      if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.EXACTLY) {
        height = heightSize;
      } else {
        height = Integer.MAX_VALUE;
      }

      // adSize is in pixels here; the warning divides by density to report dp. For example,
      // 640x100 px against an AT_MOST width of 600 does not fit.
      boolean fitsInParent = adSize.width <= width && adSize.height <= height;
      boolean scaleToFit = MobileAds.getAdOverlayProvider().getFlag(AppSettings2.SCALE_TO_FIT);
      if (scaleToFit) {
        // With this flag a size that does not fit in pixels is still accepted when it fits
        // when compared in dp.
        fitsInParent = fitsInParent
            || (!((adSize.width / density) > (width / density))
                && !((adSize.height / density) > (height / density)));
      }

      if (fitsInParent) {
        // GONE is left untouched, so a caller's explicit GONE is not overridden.
        if (getVisibility() != View.GONE) {
          setVisibility(View.VISIBLE);
        }
        if (!bannerSizeValidSent) {
          eventLogger.log(EventCodes.BannerEvents.Kind.BANNER_SIZE_VALID);
          bannerSizeValidSent = true;
        }
        setMeasuredDimension(adSize.width, adSize.height);
      } else {
        AdLog.w(
            "Not enough space to show ad. "
                + "Needs "
                + ((int) (adSize.width / density))
                + "x"
                + ((int) (adSize.height / density))
                + " dp, but only has "
                + ((int) (widthSize / density))
                + "x"
                + ((int) (heightSize / density))
                + " dp.");
        if (getVisibility() != View.GONE) {
          setVisibility(View.INVISIBLE);
        }
        // An ad that does not fit measures as 0x0 and becomes invisible rather than being clipped.
        setMeasuredDimension(0, 0);
        if (!bannerSizeInvalidSent) {
          eventLogger.log(EventCodes.BannerEvents.Kind.BANNER_SIZE_INVALID);
          bannerSizeInvalidSent = true;
        }
      }
    }
  }

  @Override
  public void onPause() {
    // A destroyed view skips pausing; failures from WebView are logged and swallowed.
    if (isDestroyed()) {
      return;
    }
    try {
      super.onPause();
    } catch (Exception e) {
      AdLog.d("Could not pause webview.", e);
    }
  }

  @Override
  public void onResume() {
    // Mirrors onPause: skipped when destroyed, with failures logged.
    if (isDestroyed()) {
      return;
    }
    try {
      super.onResume();
    } catch (Exception e) {
      AdLog.d("Could not resume webview.", e);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Touches go to the touch listener when the client has a global layout listener, otherwise to
    // the gesture handler; the event reaches WebView unless the view is destroyed.
    if (webViewClient.hasGlobalLayoutListener()) {
      synchronized (this) {
        if (touchListener != null) {
          touchListener.handleTouch(event);
        }
      }
    } else if (gestureHandler != null) {
      gestureHandler.handleTouch(event);
    }
    if (isDestroyed()) {
      return false;
    }
    return super.onTouchEvent(event);
  }

  @Override
  public AdConfig getNativeBridge() {
    return nativeBridge;
  }

  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    // Keep a weak reference so getOnClickListener can return it.
    clickListenerRef = new WeakReference<>(listener);
    super.setOnClickListener(listener);
  }

  @Override
  public synchronized void setRequestedOrientation(int requestedOrientation) {
    // The ad listener, if set, is told about the new orientation while the lock is still held.
    this.requestedOrientation = requestedOrientation;
    if (adListener != null) {
      adListener.onOrientationChanged(this.requestedOrientation);
    }
  }

  @Override
  public void setWebViewClient(WebViewClient client) {
    // Hook this call so that the internal webview client and the callbacks can be accessed.
    super.setWebViewClient(client);
    // Only an AdWebViewClient is stored; any other client type is installed on WebView but leaves
    // the stored reference unchanged.
    if (client instanceof AdWebViewClient) {
      this.webViewClient = (AdWebViewClient) client;
    }
  }

  @Override
  public void stopLoading() {
    // Mirrors onPause: skipped when destroyed, with failures logged.
    if (isDestroyed()) {
      return;
    }
    try {
      super.stopLoading();
    } catch (Exception e) {
      AdLog.d("Could not stop loading webview.", e);
    }
  }

  @Override
  public synchronized boolean isPaused() {
    return paused;
  }

  /**
   * Calls WebView's destroy directly, bypassing this class's destroy override; destroySuper uses
   * it.
   */
  private void superDestroy() {
    super.destroy();
  }
}
