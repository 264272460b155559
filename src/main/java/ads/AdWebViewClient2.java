/*
 * Web view client for an ad. It intercepts resource requests, serving an MRAID script from a
 * configured URL, a cached response, or a page fetched here with redirects followed. It routes
 * navigations to registered gmsg handlers, lets them pass through to the web view, or opens them
 * in an ad overlay. It also tracks page-load, pending-load and close state, and fires a one-shot
 * completion callback when the page has loaded with no pending loads or when a close was
 * requested. initialize must run first to create the resizer and register the handlers, and
 * clearListeners tears that setup down.
 */
package ads;

import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@KeepAnnotation
public final class AdWebViewClient2 extends GmsgListenerRegistry
    implements AdWebViewCallbacks,
        BooleanAdListener,
        HostBindingListener,
        CloseListener,
        PageLifecycleListener {

  /**
   * Guards destroyed, ready, viewTreeListenersSet and the two view-tree listeners, which the
   * synchronized getters read; the rest of the state is read and written without it.
   */
  private final Object lock = new Object();

  private final EventRecorder eventRecorder;


  private NavigationHandler interstitialHelper;



  private View.OnAttachStateChangeListener attachListener;

  /**
   * When true, http and https navigations load in the web view instead of an overlay. It is set
   * from hasClickUrl in initialize and cleared by onReady and clearListeners.
   */
  boolean handlesLinks = false;


  AdWebView adWebView;


  AppEventHandler appEventListener;

  private OverlayCallbacks contentHelper;

  private AdResizer overlayController;

  AdEventListener adMetadata;


  LifecycleListener lifecycleListener;

  OverlayCallback overlayCallback;

  private CompletionCallback completionCallback;


  private LoadCallback loadCallback;

  HostCallback hostCallback;

  NavigationCallback navigationCallback;

  private InterstitialProperties interstitialProperties;

  /**
   * Raised by onDestroyStart and lowered by onPendingLoadDone. Normal completion waits until it is
   * zero or below.
   */
  private int pendingLoads;

  /**
   * Set only by requestClose. It forces completion even before the page loads and makes the
   * completion argument false.
   */
  private boolean closeRequested;

  private boolean loadFinished;


  private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

  private ViewTreeObserver.OnScrollChangedListener scrollListener;

  private boolean destroyed;

  private boolean ready;

  private boolean viewTreeListenersSet;

  private Navigator viewabilityTracker;

  AdLoader adRequest;


  /**
   * Builds the default EventRecorder from the view, its ad context and a ContextHelper for the
   * view's Android context.
   */
  public AdWebViewClient2(AdWebView adWebView, boolean ready) {
    this(adWebView, ready, new EventRecorder(adWebView, adWebView.getAdContext(),
      new ContextHelper(adWebView.getContext())));
  }

  private AdWebViewClient2(AdWebView adWebView, boolean ready,
      EventRecorder eventRecorder) {
    this.adWebView = adWebView;
    this.ready = ready;
    this.eventRecorder = eventRecorder;

    // The resizer stays null until initialize, so resize and position updates before then reach
    // only the event recorder.
    this.overlayController = null;
  }

  /**
   * Fires the completion callback at most once. It passes true for a normal finish (loadFinished
   * with pendingLoads 0) and false once requestClose has run, whether or not loading finished. The
   * callback is then cleared so it cannot fire again, while prepareAd runs on every call.
   */
  private final void tryCloseOverlay() {
    if (completionCallback != null
        && ((loadFinished && pendingLoads <= 0) || closeRequested)) {
      completionCallback.onComplete(!closeRequested);
      completionCallback = null;
    }
    adWebView.prepareAd();
  }

  /**
   * Removes the current attach listener from the view but keeps the field, so a later call removes
   * the same listener again harmlessly.
   */
  private final void detachAttachListener() {
    if (attachListener == null) {
      return;
    }
    adWebView.getView().removeOnAttachStateChangeListener(attachListener);
  }

  /**
   * Follows redirects by hand, opening at most 20 connections, each with 10-second connect and
   * read timeouts and the request's headers. A 3xx Location is resolved against the current URL,
   * so relative locations work. A redirect to a scheme other than http or https returns null. A
   * missing Location, a non-HTTP connection, or a 20th response that is still a redirect throws
   * IOException.
   */
  private final WebResourceResponse fetchWithRedirects(LoadRequest loadRequest)
      throws IOException {
    URL currentUrl = new URL(loadRequest.url);
    for (int i = 1; i <= 20; i++) {
      final URLConnection cxn = currentUrl.openConnection();
      cxn.setConnectTimeout(10000);
      cxn.setReadTimeout(10000);
      for (Map.Entry<String, String> entry : loadRequest.headers.entrySet()) {
        cxn.addRequestProperty(entry.getKey(), entry.getValue());
      }
      if (cxn instanceof HttpURLConnection) {
        HttpURLConnection httpCxn = (HttpURLConnection) cxn;
        AdGlobals.getActivityUtil().prepareConnection(
                adWebView.getContext(),
                adWebView.getVersionInfo().version,
                httpCxn);
        AdInitializer timingPoint = new AdInitializer();
        timingPoint.logRequest(httpCxn, null);
        // Only statuses 300 to 399 count as redirects; any other status, errors included, is
        // converted and returned as the response.
        int responseCode = httpCxn.getResponseCode();
        timingPoint.logResponse(httpCxn, responseCode);
        if (responseCode >= 300 && responseCode < 400) {
          String location = httpCxn.getHeaderField("Location");
          if (location == null) {
            httpCxn.disconnect();
            throw new IOException("Missing Location header in redirect");
          }
          currentUrl = new URL(currentUrl, location);
          final String protocol = currentUrl.getProtocol();
          if (protocol == null) {
            AdLog.warn("Protocol is null");
            httpCxn.disconnect();
            return null;
          } else if (!protocol.equals("http") && !protocol.equals("https")) {
            AdLog
                .warn(
                    new StringBuilder(String.valueOf(protocol)
                        .length() + 18).append("Unsupported scheme: ")
                        .append(protocol).toString());
            httpCxn.disconnect();
            return null;
          }

          AdLog.debug(new StringBuilder(
              String.valueOf(location).length() + 12).append("Redirecting to ")
              .append(location).toString());
          // The connection for this hop is released before the loop opens the next one.
          httpCxn.disconnect();
        } else {
          AdGlobals.getActivityUtil();
          return ActivityUtil.toWebResourceResponse(httpCxn);
        }
      } else {


        throw new IOException("Invalid protocol.");
      }
    }


    throw new IOException(new StringBuilder(32).append("Too many redirects (").append(20).append(")").toString());
  }

  public final ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener() {
    synchronized (lock) {
      return globalLayoutListener;
    }
  }

  /**
   * Order of preference: the MRAID script, a manual fetch for URLs that AdUrls.resolve would
   * change, a valid cache entry, then a forced fetch when logging and the fetch-all setting are
   * both on. Returning null lets the web view load the request itself.
   */
  @Override
  public final WebResourceResponse shouldInterceptRequest(
      LoadRequest loadRequest) {
    if (this.viewabilityTracker != null) {
      viewabilityTracker.onRequest(loadRequest.url, loadRequest.headers, 1);
    }
    WebResourceResponse response = null;
    // Matches any URL whose last path segment is mraid.js, ignoring case. Seeing the script
    // request marks the client ready before the response is built.
    if ("mraid.js".equalsIgnoreCase(new File(loadRequest.url).getName())) {
      onReady();

      // A blocked size takes precedence over interstitial when choosing which configured MRAID URL
      // to load.
      final SettingKey<String> mraidUrlKey = adWebView.getAdSize().isBlocked() ? AppSettings2.BLOCKED_MRAID_URL :
          adWebView.isInterstitial() ? AppSettings2.INTERSTITIAL_MRAID_URL : AppSettings2.DEFAULT_MRAID_URL;

      String mraidUrl = MobileAds.getAdOverlayProvider().get(mraidUrlKey);
      AdGlobals.getActivityUtil();
      response =
          ActivityUtil.loadResponse(adWebView.getContext(),
                  adWebView.getVersionInfo().version, mraidUrl);
    }
    if (response != null) {
      return response;
    }

    try {
      // When resolve changes the URL, the fetch still starts from the original request URL and
      // follows its redirects.
      if (!AdUrls
          .resolve(loadRequest.url,
              adWebView.getContext()).equals(loadRequest.url)) {
        return fetchWithRedirects(loadRequest);
      }
      final CacheRequest cacheRequest =
          CacheRequest.fromUrl(loadRequest.url);
      if (cacheRequest != null) {
        CacheResponse cacheResponse =
            AdGlobals.getCache().getResponse(cacheRequest);
        if (cacheResponse != null && cacheResponse.isValid()) {
          // Only the cached stream is supplied; the MIME type and encoding are passed as empty
          // strings.
          return new WebResourceResponse("", "",
              cacheResponse.getStream());
        }
      }
      if (AdInitializer.isLoggingEnabled()) {
        final SettingKey<Boolean> testGmsgInterceptKey =
            AppSettings2.FETCH_ALL_REQUESTS;
        if (MobileAds.getAdOverlayProvider()
            .get(testGmsgInterceptKey)) {


          return fetchWithRedirects(loadRequest);
        }
      }
      return null;
    } catch (Exception | NoClassDefFoundError e) {
      AdGlobals.getErrorReporter().report(e,
          "AdWebViewClient.interceptRequest");
      return null;
    }
  }

  @Override
  public final Navigator getViewabilityTracker() {
    return viewabilityTracker;
  }

  @Override
  public final void onPendingLoadDone() {
    // Balances the increment made in onDestroyStart, then re-checks whether completion can fire.
    pendingLoads--;
    tryCloseOverlay();
  }

  @Override
  public final NavigationHandler getInterstitialHelper() {
    return interstitialHelper;
  }

  @Override
  public final void onResize(int x, int y) {
    if (overlayController != null) {
      overlayController.resize(x, y);
    }
  }

  @Override
  public final void onPositionChanged(int top, int bottom, boolean isVisible) {
    eventRecorder.updatePosition(top, bottom);
    if (overlayController != null) {
      overlayController.updatePosition(top, bottom, isVisible);
    }
  }


  /**
   * Polls the tracker every 100 ms while it keeps tracking, for at most the given number of
   * checks. For example, tries 10 checks once and schedules a run with 9, and so on down to a run
   * with 0, which returns: ten checks in all, fewer if tracking stops.
   */
  final void checkViewability(final View view, final Navigator tracker, int tries) {
    if (tracker.isTracking()) {
      if (tries <= 0) {
        return;
      }
      tracker.checkView(view);
      if (tracker.isTracking()) {
        ActivityUtil.handler.postDelayed(
                new DelayedViewabilityRunnable(this, view, tracker, tries), 100L);
      }
    }
  }

  @Override
  public final void setViewTreeListeners(
      ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener,
      ViewTreeObserver.OnScrollChangedListener scrollListener) {
    // notifyStateChanged runs before the new listeners are stored, so anything it reads back on
    // this thread still sees the previous ones.
    synchronized (lock) {
      this.viewTreeListenersSet = true;
      this.adWebView
          .notifyStateChanged();
      this.globalLayoutListener = globalLayoutListener;
      this.scrollListener = scrollListener;
    }
  }

  /**
   * The launch flag is the inverse of the resizer's expanded state, and is true when there is no
   * resizer. The tracker is told info.LPT6, falling back to info.V.url when that is null.
   */
  final void openOverlay(AdOverlayInfoParcel info) {
    boolean isExpanded = (overlayController != null) && overlayController.isExpanded();
    AdGlobals.ensureInitialized();
    AdActivityLauncher.launch(adWebView.getContext(), info, !isExpanded);
    if (this.viewabilityTracker != null) {
      String url = info.LPT6;
      if (url == null && info.V != null) {
        url = info.V.url;
      }
      viewabilityTracker.onUrlOpened(url);
    }
  }

  @Override
  public final void setCompletionCallback(CompletionCallback completionCallback) {
    this.completionCallback = completionCallback;
  }

  @Override
  public final void setLoadCallback(LoadCallback loadCallback) {
    this.loadCallback = loadCallback;
  }

  @Override
  public final void setHostCallback(HostCallback hostCallback) {
    this.hostCallback = hostCallback;
  }

  @Override
  public final void setNavigationCallback(NavigationCallback navigationCallback) {
    this.navigationCallback = navigationCallback;
  }

  /**
   * Fires the one-shot load callback, then checks whether completion can now fire.
   */
  @Override
  public final void onPageLoaded(LoadRequest loadRequest) {
    loadFinished = true;
    if (loadCallback != null) {
      loadCallback.onLoaded();
      loadCallback = null;
    }
    tryCloseOverlay();
  }

  /**
   * Must run before navigation and gmsg handling. It creates the resizer and stores the tracker,
   * and a null interstitialHelper is replaced by a default built from the tracker. Each gmsg path
   * is then registered. /adMetadata, /logScionEvent and /setInterstitialProperties are added only
   * when their setting is on, analytics is enabled, or props is non-null, respectively. The
   * arguments are stored in fields only after registration.
   */
  @Override
  public final void initialize(AdLoader adRequest,
      AdEventListener triggeredAmplitude,
      LifecycleListener lifecycleListener,
      AppEventHandler clickToExpand,
      OverlayCallback leftApplication,
      boolean hasClickUrl,
      InterstitialProperties props,
      NavigationHandler interstitialHelper,
      OverlayCallbacks paused,
      Navigator viewHider) {
    if (interstitialHelper == null) {
      interstitialHelper =
          new NavigationHandler(adWebView.getContext(), viewHider, null);
    }
    // The resizer is created first so that the /mraid and /open handlers receive it.
    this.overlayController = new AdResizer(this.adWebView, paused);
    this.viewabilityTracker = viewHider;

    final SettingKey<Boolean> triggeredAmplitudeKey =
        AppSettings2.AD_METADATA_ENABLED;
    if (MobileAds.getAdOverlayProvider().get(triggeredAmplitudeKey)) {
      registerHandler("/adMetadata", new AdMetadataListener(triggeredAmplitude));
    }
    registerHandler("/appEvent", new AppEventListener(clickToExpand));
    registerHandler("/backButton", GmsgHandlers.BACK_BUTTON);
    registerHandler("/refresh", GmsgHandlers.REFRESH);
    registerHandler("/canOpenURLs",
        GmsgHandlers.CAN_OPEN_URLS);
    registerHandler("/canOpenIntents",
        GmsgHandlers.CAN_OPEN_INTENTS);
    registerHandler("/click", GmsgHandlers.CLICK);
    registerHandler("/close", GmsgHandlers.CLOSE);
    registerHandler("/customClose",
        GmsgHandlers.CUSTOM_CLOSE);
    registerHandler("/instrument", GmsgHandlers.INSTRUMENT);
    registerHandler("/delayPageLoaded",
        GmsgHandlers.DELAY_PAGE_LOADED);
    registerHandler("/delayPageClosed",
        GmsgHandlers.DELAY_PAGE_CLOSED);
    registerHandler("/getLocationInfo",
        GmsgHandlers.GET_LOCATION_INFO);
    registerHandler("/httpTrack", GmsgHandlers.HTTP_TRACK);
    registerHandler("/log", GmsgHandlers.LOG);
    registerHandler("/mraid",
        new MraidHandler(interstitialHelper, overlayController, paused));
    registerHandler("/mraidLoaded", this.eventRecorder);
    registerHandler("/open", new OpenHandler(adWebView.getContext(), adWebView.getVersionInfo(),
        adWebView.getGestureHandler(), leftApplication, adRequest, triggeredAmplitude,
        clickToExpand, lifecycleListener, interstitialHelper, overlayController));
    registerHandler("/precache", new PrecacheHandler());
    registerHandler("/touch", GmsgHandlers.TOUCH);
    registerHandler("/video", GmsgHandlers.VIDEO);
    registerHandler("/videoMeta", GmsgHandlers.VIDEO_META);
    if (AdGlobals.getAnalyticsProxy().isEnabled(adWebView.getContext())) {
      registerHandler("/logScionEvent",
          new ScionEventHandler(adWebView.getContext()));
    }
    if (props != null) {
      registerHandler("/setInterstitialProperties", new InterstitialPropsHandler(props));
    }


    this.adRequest = adRequest;
    this.lifecycleListener = lifecycleListener;
    this.adMetadata = triggeredAmplitude;
    this.appEventListener = clickToExpand;
    this.overlayCallback = leftApplication;
    this.interstitialHelper = interstitialHelper;
    this.contentHelper = paused;
    this.interstitialProperties = props;
    this.handlesLinks = hasClickUrl;

  }

  /**
   * For interstitials the ad request is dropped unless the size is blocked, and the lifecycle
   * listener is always dropped. Non-interstitials pass both to the overlay parcel.
   */
  public final void showAdOverlay(OverlayInfo overlayInfo) {
    final boolean isInterstitial = adWebView.isInterstitial();
    final AdLoader request =
        isInterstitial && !adWebView.getAdSize().isBlocked() ? null : adRequest;
    final LifecycleListener listener =
        isInterstitial ? null : this.lifecycleListener;
    final AdOverlayInfoParcel adOverlayInfoParcel = new AdOverlayInfoParcel(overlayInfo, request,
        listener, overlayCallback, adWebView.getVersionInfo());
    openOverlay(adOverlayInfoParcel);
  }

  @Override
  public final boolean isDestroyed() {
    synchronized (lock) {
      return destroyed;
    }
  }

  /**
   * The increment makes normal completion wait for a matching onPendingLoadDone; a requested close
   * still completes at once.
   */
  @Override
  public final void onDestroyStart() {
    synchronized (lock) {
      destroyed = true;
    }
    pendingLoads++;
    tryCloseOverlay();
  }

  public final boolean hasViewTreeListeners() {
    synchronized (lock) {
      return viewTreeListenersSet;
    }
  }

  /**
   * Returns true when the URL was handled here. gmsg URIs go to the registered handlers. With
   * handlesLinks set, http and https URLs load in the web view and the method returns false; at
   * most one click is reported when the setting allows, because adRequest is then cleared.
   * Otherwise, if the view draws, gesture signals may be appended and the URL opens in an overlay,
   * or goes to the interstitial helper while that helper is not done.
   */
  @Override
  public final boolean shouldOverrideUrlLoading(LoadRequest loadRequest) {
    AdLog
        .info(new StringBuilder(String
            .valueOf(
                loadRequest.url)
            .length() + 38)
            .append("AdWebView shouldOverrideUrlLoading: ")
            .append(loadRequest.url).toString());
    Uri parsedUrl = loadRequest.uri;
    if (handleGmsgUri(parsedUrl)) {
      return true;
    }


    if (this.handlesLinks) {
      final String scheme = parsedUrl.getScheme();
      final boolean isScheme = "http".equalsIgnoreCase(scheme)
          || "https".equalsIgnoreCase(scheme);
      if (isScheme) {
        if (adRequest != null) {
          final SettingKey<Boolean> interstitialTapKey = AppSettings2.CLICK_ON_LINK_ENABLED;
          if (MobileAds.getAdOverlayProvider().get(interstitialTapKey)) {
            adRequest.onAdClicked();
            if (viewabilityTracker != null) {
              viewabilityTracker.onUrlOpened(loadRequest.url);
            }
            this.adRequest = null;
          }
        }
        return false;
      }
    }


    // When the web view will not draw, the URL is only logged, yet it is still reported as
    // handled.
    if (!this.adWebView.getWebView().willNotDraw()) {
      try {
        GestureHandler recorder = this.adWebView.getGestureHandler();
        GestureHandler urlParamAppender = recorder;
        if (recorder != null && urlParamAppender.shouldAppend(parsedUrl)) {
          parsedUrl = urlParamAppender.appendSignals(parsedUrl, this.adWebView.getContext(),
              this.adWebView.getView(), this.adWebView.getActivity());
        }
      } catch (UrlParamException e) {
        AdLog
            .warn(new StringBuilder(String
                .valueOf(loadRequest.url)
                .length() + 34).append("Unable to append parameter to URL: ")
                .append(loadRequest.url).toString());
      }

      if (this.interstitialHelper == null || this.interstitialHelper.isDone()) {
        showAdOverlay(new OverlayInfo("android.intent.action.VIEW", parsedUrl.toString(), null,
            null, null, null, null));
      } else {
        this.interstitialHelper.handleUrl(loadRequest.url);
      }
    } else {
      AdLog
          .warn(new StringBuilder(String.valueOf(loadRequest.url)
              .length() + 37).append("AdWebView unable to handle URL: ")
              .append(loadRequest.url).toString());
    }
    return true;
  }

  @Override
  public final Object getReference() {
    return this.adWebView;
  }

  /**
   * An attached view is polled right away, up to ten checks. Otherwise any earlier attach listener
   * is removed and replaced by one that starts polling on attach.
   */
  @Override
  public final void onAttachCheckViewability() {
    final Navigator tracker = this.viewabilityTracker;
    if (tracker != null) {
      WebView view = adWebView.getWebView();

      if (DeviceCapabilities.isAttachedToWindow(view)) {
        checkViewability(view, tracker, 10);
      } else {
        detachAttachListener();
        attachListener = new ViewAttachListener(this, tracker);
        adWebView.getView().addOnAttachStateChangeListener(attachListener);
      }
    }
  }

  /**
   * Turns off link pass-through and marks the client ready under the lock. The view notification,
   * overlay readiness and host callback are handed to an executor.
   */
  @Override
  public final void onReady() {
    synchronized (lock) {
      this.handlesLinks = false;
      this.ready = true;
      AdExecutorServices.executor.execute(new ClearStateRunnable(this));
    }
  }

  public final ViewTreeObserver.OnScrollChangedListener getScrollListener() {
    synchronized (lock) {
      return scrollListener;
    }
  }

  /**
   * Releases the tracker, detaches the attach listener and clears the gmsg handlers. Callbacks and
   * flags are then reset under the lock and the resizer is closed. pendingLoads, loadFinished and
   * closeRequested keep their values.
   */
  @Override
  public final void clearListeners() {
    if (viewabilityTracker != null) {
      viewabilityTracker.release();
      viewabilityTracker = null;
    }
    detachAttachListener();
    super.clearListeners();
    synchronized (lock) {
      this.adRequest = null;
      this.hostCallback = null;
      this.completionCallback = null;
      this.loadCallback = null;
      this.adMetadata = null;
      this.appEventListener = null;
      this.handlesLinks = false;
      this.ready = false;
      this.viewTreeListenersSet = false;
      this.destroyed = false;
      this.overlayCallback = null;
      this.lifecycleListener = null;
      if (this.overlayController != null) {
        this.overlayController.close(true);
        this.overlayController = null;
      }
    }
  }

  @Override
  public final void onLoadUrl(LoadRequest loadRequest) {
    // Only gmsg URIs are acted on, and whether one was handled is ignored.
    handleGmsgUri(loadRequest.uri);
  }

  @Override
  public final boolean isReady() {
    synchronized (lock) {
      return ready;
    }
  }

  @Override
  public final void requestClose() {
    // Forces the completion check to fire with false on this call if a callback is set.
    this.closeRequested = true;
    tryCloseOverlay();
  }
}
