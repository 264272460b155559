/*
 * Acts as the WebViewClient for an ad web view. It rewrites or serves resource requests itself (ad
 * id rewrite, cache lookup, optional direct fetch), routes gmsg URLs to handlers registered per
 * path, and decides what happens to other navigations, either opening an overlay or letting them
 * load. Page completion is tracked through pageFinished, pendingCount and isDestroyed, and every
 * change to them runs checkLoadComplete, which fires the load listener once. initialize registers
 * the handlers and creates the resizer, so gmsg messages find no handler before it runs; destroy
 * clears them again.
 */
package ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

@KeepAnnotation
@ParametersAreNonnullByDefault
public class AdWebViewClient extends WebViewClient implements AdWebViewCallbacks {
  
  /**
   * Names for the web view's negative error codes, looked up in onReceivedError.
   */
  private static final String[] errorCodeNames = { "UNKNOWN", "HOST_LOOKUP", "UNSUPPORTED_AUTH_SCHEME", "AUTHENTICATION", "PROXY_AUTHENTICATION", "CONNECT", "IO", "TIMEOUT", "REDIRECT_LOOP", "UNSUPPORTED_SCHEME", "FAILED_SSL_HANDSHAKE", "BAD_URL", "FILE", "FILE_NOT_FOUND", "TOO_MANY_REQUESTS" };
  /**
   * Names for SSL primary error values, looked up in onReceivedSslError by the value itself.
   */
  private static final String[] sslErrorNames = { "NOT_YET_VALID", "EXPIRED", "ID_MISMATCH", "UNTRUSTED", "DATE_INVALID", "INVALID" };
  
  /**
   * Maps a gmsg URI path such as /click to its handlers in registration order; each list is a
   * CopyOnWriteArrayList, so dispatch can iterate over it while another handler is being added.
   */
  final HashMap<String, List<JsEventListener<? super AdWebView>>> gmsgHandlers;
  AdWebView webView;
  protected Navigator adView;
  CompletionListener navigationListener;
  /**
   * Set by markDestroyed; once true, checkLoadComplete fires the load listener with false whatever
   * the page state.
   */
  private boolean isDestroyed;
  
  private View.OnAttachStateChangeListener attachListener;
  /**
   * Set only when onPageFinished runs for a view not marked destroyed; together with pendingCount
   * it gates a successful load report.
   */
  private boolean pageFinished;
  /**
   * Monitor for the fields annotated as guarded, and for registering and clearing gmsg handlers.
   */
  final Object lock;
  private final ReadyEventDispatcher mraidBridge;
  private AppEventHandler appEventListener;
  private AdEventListener adMetadataListener;
  private VideoCallback adClickHandler;
  /**
   * When true, http and https navigations in the main web view first fire click tracking and then
   * load normally; markReady and destroy reset it to false.
   */
  boolean overrideEnabled;
  private OverlayCallbacks adsCallbacks;
  private ImmersiveModeListener interstitialProperties;
  private CompletionCallback pageLoadListener;
  HostCallback adWebViewListener;
  private NavigationHandler overlayHandler;
  private LifecycleListener overlayCallback;
  /**
   * Raised by pauseAd and lowered by decrementPending; a successful load report waits while it is
   * above zero, so each pause needs a matching decrement.
   */
  private int pendingCount;
  private OverlayCallback overlayNotifier;
  private ReadyCallback pageReadyCallback;
  /**
   * Created in initialize and handed to the /mraid and /open handlers; null before initialize and
   * after destroy, so each use checks it.
   */
  private AdResizer overlayController;
  @GuardedBy("mLock")
  private boolean ready;
  @GuardedBy("mLock")
  private boolean paused;
  @GuardedBy("mLock")
  private boolean hasLayoutListener;
  @GuardedBy("mLock")
  private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
  @GuardedBy("mLock")
  private ViewTreeObserver.OnScrollChangedListener scrollListener;
  
  /**
   * Builds the ready event dispatcher from the web view's own context; the same object later
   * serves as the /mraidLoaded handler.
   */
  public AdWebViewClient(AdWebView adWebView, boolean ready) {
    this(adWebView, ready, new ReadyEventDispatcher(adWebView, adWebView.getContext(), new DeviceCapabilities(adWebView.getContext())));
  }
  
  private AdWebViewClient(AdWebView adWebView, boolean ready, ReadyEventDispatcher mraidBridge) {
    this.gmsgHandlers = new HashMap<>();
    this.lock = new Object();
    this.overrideEnabled = false;
    this.webView = adWebView;
    this.ready = ready;
    this.mraidBridge = mraidBridge;
    this.overlayController = null;
  }
  
  private final void reportError(Context context, String errorName, String errorCode, String url) {
    // Nothing is sent unless REPORT_WEBVIEW_ERRORS is true. Only the URL's host is reported, and
    // it stays empty for an empty URL or one without a host, such as a data: URL.
    if (!(boolean) MobileAds.getAdOverlayProvider().getValue(AppSettings2.REPORT_WEBVIEW_ERRORS)) {
      return;
    }
    Bundle errorInfo = new Bundle();
    errorInfo.putString("err", errorName);
    errorInfo.putString("code", errorCode);
    String host = "";
    if (!TextUtils.isEmpty(url)) {
      Uri uri = Uri.parse(url);
      if (uri.getHost() != null) {
        host = uri.getHost();
      }
    }
    errorInfo.putString("host", host);
    AdGlobals.getActivityUtil();
    ActivityUtil.sendEvent(context, this.webView.getVersionInfo().version, "gmob-apps", errorInfo, true);
  }
  
  public final ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener() {
    synchronized (this.lock) {
      return this.globalLayoutListener;
    }
  }
  
  @Override
  public final Navigator getAdView() {
    return this.adView;
  }
  
  @Override
  public final void decrementPending() {
    this.pendingCount--;
    // Rechecks completion, so a page that finished while work was pending reports as soon as the
    // count reaches zero.
    this.checkLoadComplete();
  }
  
  @Override
  @TargetApi(11)
  public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
    // This form of the callback gets no request headers, so an empty map is passed on.
    return this.interceptRequest(url, Collections.emptyMap());
  }
  
  protected final WebResourceResponse interceptRequest(String url, Map<String, String> headers) {
    try {
      // If adding the ad id changed the URL, the rewritten URL is fetched here, and the web view
      // never requests the original.
      String attachedUrl = AdUrls.attachAdId(url, this.webView.getContext());
      if (!attachedUrl.equals(url)) {
        return this.fetchResponse(attachedUrl, headers);
      } else {
        // An unchanged URL is first looked up in the ad cache; a valid entry is served with an
        // empty MIME type and encoding.
        CacheRequest request = CacheRequest.fromUrl(url);
        
        if (request != null) {
          CacheResponse response = AdGlobals.getCache().getResponse(request);
          if (response != null && response.isValid()) {
            return new WebResourceResponse("", "", response.getStream());
          }
        }
        
        // A direct fetch needs both logging enabled and ENABLE_HTTP_FETCH on; otherwise null lets
        // the web view load the URL itself.
        if (AdInitializer.isLoggingEnabled()) {
          if ((boolean) MobileAds.getAdOverlayProvider().getValue(AppSettings2.ENABLE_HTTP_FETCH)) {
            return this.fetchResponse(url, headers);
          }
        }
        
        return null;
      }
    } catch (Exception | NoClassDefFoundError error) {
      AdGlobals.getErrorReporter().report(error, "AdWebViewClient.interceptRequest");
      return null;
    }
  }
  
  // Follows HTTP redirects manually, at most 20 of them, and only to http or https targets.
  private final WebResourceResponse fetchResponse(String url, Map<String, String> headers) throws IOException {
    URL obj = new URL(url);
    int count = 0;
    
    // count runs from 1 to 20, so at most 20 connections are opened; a redirect on the 20th ends
    // the loop and throws the too-many-redirects exception.
    while (++count <= 20) {
      URLConnection connection = obj.openConnection();
      connection.setConnectTimeout(10000);
      connection.setReadTimeout(10000);
      // The caller's headers are added again on every hop, redirects included.
      Iterator<Entry<String, String>> iterator = headers.entrySet().iterator();
      
      while (iterator.hasNext()) {
        Entry<String, String> entry = iterator.next();
        connection.addRequestProperty(entry.getKey(), entry.getValue());
      }
      
      // A connection that is not HTTP, for example from a file: URL, is rejected before any
      // request is sent.
      if (!(connection instanceof HttpURLConnection)) {
        throw new IOException("Invalid protocol.");
      }
      
      HttpURLConnection httpConnection = (HttpURLConnection) connection;
      AdGlobals.getActivityUtil().prepareConnection(this.webView.getContext(), this.webView.getVersionInfo().version, httpConnection);
      AdInitializer initializer = new AdInitializer();
      initializer.logRequest(httpConnection, null);
      int responseCode = httpConnection.getResponseCode();
      initializer.logResponse(httpConnection, responseCode);
      // Any 3xx status counts as a redirect; one without a Location header raises an IOException,
      // which interceptRequest turns into null.
      if (responseCode >= 300 && responseCode < 400) {
        String redirect = httpConnection.getHeaderField("Location");
        // Closed before the target is checked, so a redirect chain holds one open connection at a
        // time and no early return leaves one open.
        httpConnection.disconnect();
        
        if (redirect == null) {
          throw new IOException("Missing Location header in redirect");
        }
        
        // Resolved against the current URL, so a relative Location such as /next keeps the current
        // scheme and host.
        obj = new URL(obj, redirect);
        String protocol = obj.getProtocol();
        if (protocol == null) {
          AdLog.warn("Protocol is null");
          return null;
        }
        
        // A redirect to any scheme other than http or https makes the fetch return null, and the
        // web view then loads the original URL itself.
        if (!protocol.equals("http") && !protocol.equals("https")) {
          AdLog.warn("Unsupported scheme: " + protocol);
          return null;
        }
        
        AdLog.info("Redirecting to " + redirect);
      } else {
        // Any status outside 300 to 399, errors such as 404 included, becomes the response handed
        // to the web view.
        AdGlobals.getActivityUtil();
        return ActivityUtil.toWebResourceResponse(httpConnection);
      }
    }
    
    throw new IOException(new StringBuilder(32).append("Too many redirects (20)").toString());
  }
  
  @Override
  public final NavigationHandler getOverlayHandler() {
    return this.overlayHandler;
  }
  
  @Override
  public final void onScrollChanged(int scrollX, int scrollY) {
    // Scroll offsets reach the resizer only once initialize has created it.
    if (this.overlayController != null) {
      this.overlayController.setOffset(scrollX, scrollY);
    }
    
  }
  
  @Override
  public final void onViewportChanged(int scrollX, int scrollY, boolean interacted) {
    // The dispatcher exists from construction, so it receives positions even before initialize.
    this.mraidBridge.dispatchDefaultPosition(scrollX, scrollY);
    if (this.overlayController != null) {
      this.overlayController.resize(scrollX, scrollY, interacted);
    }
    
  }
  
  @Override
  public final void setListeners(ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener onScrollChangedListener) {
    // The flag, the observer resume and both listeners change inside one lock, so the locked
    // getters never see a half-updated pair.
    synchronized (this.lock) {
      this.hasLayoutListener = true;
      this.webView.resumeObservers();
      this.globalLayoutListener = onGlobalLayoutListener;
      this.scrollListener = onScrollChangedListener;
    }
  }
  
  /**
   * The list for a path is created with its first handler; registering the same handler twice for
   * a path makes it run twice per message.
   */
  public final void addGmsgHandler(String eventName, JsEventListener<? super AdWebView> handler) {
    synchronized (this.lock) {
      List<JsEventListener<? super AdWebView>> listeners = this.gmsgHandlers.get(eventName);
      if (listeners == null) {
        listeners = new CopyOnWriteArrayList<>();
        this.gmsgHandlers.put(eventName, listeners);
      }
      
      listeners.add(handler);
    }
  }
  
  @Override
  public final void setPageLoadListener(CompletionCallback callback) {
    this.pageLoadListener = callback;
  }
  
  @Override
  public final void setPageReadyCallback(ReadyCallback callback) {
    this.pageReadyCallback = callback;
  }
  
  @Override
  public final void setAdWebViewListener(HostCallback listener) {
    this.adWebViewListener = listener;
  }
  
  @Override
  public final void setNavigationListener(CompletionListener listener) {
    this.navigationListener = listener;
  }
  
  @Override
  public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
    int keyCode = event.getKeyCode();
    switch (keyCode) {
        case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            case KeyEvent.KEYCODE_MEDIA_REWIND:
                                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                                    case KeyEvent.KEYCODE_MUTE:
                                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                                            case KeyEvent.KEYCODE_MEDIA_CLOSE:
                                                case KeyEvent.KEYCODE_MEDIA_EJECT:
                                                    case KeyEvent.KEYCODE_MEDIA_RECORD:
                                                    case KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK:
                                                        return true;
                                                        
                                                        default:
                                                            return false;
    }
  }
  
  @Override
  public final void initialize(VideoCallback videoClickHandler, AdEventListener adMetadataListener, LifecycleListener overlayCallback, AppEventHandler appEventListener, OverlayCallback overlayNotifier, boolean overrideEnabled, ImmersiveModeListener interstitialProperties, NavigationHandler overlayHandler, OverlayCallbacks adsCallbacks, Navigator adView) {
    // Without a supplied navigation handler a default one is built for the ad view; this is the
    // one shared by /mraid, /open and shouldOverrideUrlLoading.
    if (overlayHandler == null) {
      overlayHandler = new NavigationHandler(this.webView.getContext(), adView, null);
    }
    
    // The resizer must exist before /mraid and /open are registered, because both receive it.
    this.overlayController = new AdResizer(this.webView, adsCallbacks);
    this.adView = adView;
    // /adMetadata and /logScionEvent depend on settings, and /setInterstitialProperties on a
    // non-null listener; the other paths are registered unconditionally.
    if ((boolean) MobileAds.getAdOverlayProvider().getValue(AppSettings2.ENABLE_AD_METADATA)) {
      this.addGmsgHandler("/adMetadata", new AdMetadataListener(adMetadataListener));
    }
    
    // Handlers are appended, so a second initialize call registers each path again and every
    // message would then reach both copies.
    this.addGmsgHandler("/appEvent", GmsgHandlers.forAppEvents(appEventListener));
    this.addGmsgHandler("/backButton", GmsgHandlers.BACK_BUTTON);
    this.addGmsgHandler("/refresh", GmsgHandlers.REFRESH);
    this.addGmsgHandler("/canOpenURLs", GmsgHandlers.CAN_OPEN_URLS);
    this.addGmsgHandler("/canOpenIntents", GmsgHandlers.CAN_OPEN_INTENTS);
    this.addGmsgHandler("/click", GmsgHandlers.CLICK);
    this.addGmsgHandler("/close", GmsgHandlers.CLOSE);
    this.addGmsgHandler("/customClose", GmsgHandlers.CUSTOM_CLOSE);
    this.addGmsgHandler("/instrument", GmsgHandlers.INSTRUMENT);
    this.addGmsgHandler("/delayPageLoaded", GmsgHandlers.DELAY_PAGE_LOADED);
    this.addGmsgHandler("/delayPageClosed", GmsgHandlers.DELAY_PAGE_CLOSED);
    this.addGmsgHandler("/getLocationInfo", GmsgHandlers.GET_LOCATION_INFO);
    this.addGmsgHandler("/httpTrack", GmsgHandlers.HTTP_TRACK);
    this.addGmsgHandler("/log", GmsgHandlers.LOG);
    this.addGmsgHandler("/mraid", new MraidHandler(overlayHandler, this.overlayController, adsCallbacks));
    this.addGmsgHandler("/mraidLoaded", this.mraidBridge);
    this.addGmsgHandler("/open", new OpenHandler(this.webView.getContext(), this.webView.getVersionInfo(), this.webView.getGestureHandler(), overlayNotifier, videoClickHandler, adMetadataListener, appEventListener, overlayCallback, overlayHandler, this.overlayController));
    this.addGmsgHandler("/precache", new PrecacheHandler());
    this.addGmsgHandler("/touch", GmsgHandlers.TOUCH);
    this.addGmsgHandler("/video", GmsgHandlers.VIDEO);
    this.addGmsgHandler("/videoMeta", GmsgHandlers.VIDEO_META);
    if (AdGlobals.getAnalyticsProxy().isEnabled(this.webView.getContext())) {
      this.addGmsgHandler("/logScionEvent", new ScionEventHandler(this.webView.getContext()));
    }
    
    if (interstitialProperties != null) {
      this.addGmsgHandler("/setInterstitialProperties", new InterstitialPropsHandler(interstitialProperties));
    }
    
    this.adClickHandler = videoClickHandler;
    this.overlayCallback = overlayCallback;
    this.adMetadataListener = adMetadataListener;
    this.appEventListener = appEventListener;
    this.overlayNotifier = overlayNotifier;
    this.overlayHandler = overlayHandler;
    this.adsCallbacks = adsCallbacks;
    this.interstitialProperties = interstitialProperties;
    this.overrideEnabled = overrideEnabled;
  }
  
  public final void launchIntent(OverlayInfo info) {
    // When the view is expanded no lifecycle listener is passed, and the click handler is dropped
    // unless the ad size is blocked; a collapsed view passes both.
    boolean details = this.webView.isExpanded();
    VideoCallback handler;
    if (details && !this.webView.getAdSize().isBlocked()) {
      handler = null;
    } else {
      handler = this.adClickHandler;
    }
    
    LifecycleListener overlayListener;
    if (details) {
      overlayListener = null;
    } else {
      overlayListener = this.overlayCallback;
    }
    
    AdOverlayInfoParcel parcel = new AdOverlayInfoParcel(info, handler, overlayListener, this.overlayNotifier, this.webView.getVersionInfo());
    this.openOverlay(parcel);
  }
  
  public final void showOverlay(boolean isExpand, int orientation) {
    VideoCallback clickHandler;
    // Same click handler rule as launchIntent: it is kept unless the view is expanded and its size
    // is not blocked.
    if (!this.webView.isExpanded()) {
      clickHandler = this.adClickHandler;
    } else if (!this.webView.getAdSize().isBlocked()) {
      clickHandler = null;
    } else {
      clickHandler = this.adClickHandler;
    }
    
    // This form passes the lifecycle listener even when the view is expanded, unlike the other
    // overlay methods.
    LifecycleListener overlayListener = this.overlayCallback;
    OverlayCallback notifier = this.overlayNotifier;
    AdWebView webView = this.webView;
    AccountState accountState = this.webView.getVersionInfo();
    AdOverlayInfoParcel parcel = new AdOverlayInfoParcel(clickHandler, overlayListener, notifier, webView, isExpand, orientation, accountState);
    this.openOverlay(parcel);
  }
  
  public final void showOverlay(boolean isExpand, int orientation, String props) {
    boolean overlay = this.webView.isExpanded();
    VideoCallback clickHandler;
    if (overlay && !this.webView.getAdSize().isBlocked()) {
      clickHandler = null;
    } else {
      clickHandler = this.adClickHandler;
    }
    
    // When collapsed, the listener is wrapped so the web view also hears of the overlay opening
    // and closing; when expanded no listener is passed.
    LifecycleListener overlayListener;
    if (overlay) {
      overlayListener = null;
    } else {
      overlayListener = new OverlayListenerWrapper(this.webView, this.overlayCallback);
    }
    
    AdOverlayInfoParcel parcel = new AdOverlayInfoParcel(clickHandler, overlayListener, this.adMetadataListener, this.appEventListener, this.overlayNotifier, this.webView, isExpand, orientation, props, this.webView.getVersionInfo());
    this.openOverlay(parcel);
  }
  
  public final void showOverlay(boolean isExpand, int orientation, String props, String resultUri) {
    boolean overlay = this.webView.isExpanded();
    VideoCallback clickHandler;
    if (overlay && !this.webView.getAdSize().isBlocked()) {
      clickHandler = null;
    } else {
      clickHandler = this.adClickHandler;
    }
    
    // Same wrapping rule as the three-argument form; only the extra resultUri differs.
    LifecycleListener overlayListener;
    if (overlay) {
      overlayListener = null;
    } else {
      overlayListener = new OverlayListenerWrapper(this.webView, this.overlayCallback);
    }
    
    AdOverlayInfoParcel parcel = new AdOverlayInfoParcel(clickHandler, overlayListener, this.adMetadataListener, this.appEventListener, this.overlayNotifier, this.webView, isExpand, orientation, props, resultUri, this.webView.getVersionInfo());
    this.openOverlay(parcel);
  }
  
  private final void openOverlay(AdOverlayInfoParcel info) {
    boolean resized = false;
    // A resized ad passes false as the launcher's last argument; before initialize there is no
    // resizer, so true is passed.
    if (this.overlayController != null) {
      resized = this.overlayController.isResized();
    }
    
    AdGlobals.ensureInitialized();
    AdActivityLauncher.launch(this.webView.getContext(), info, !resized);
    if (this.adView != null) {
      // The navigator gets LPT6 when it is set, otherwise V.url when V exists, otherwise null.
      String url = info.LPT6;
      if (url == null && info.V != null) {
        url = info.V.url;
      }
      
      this.adView.navigate(url);
    }
    
  }
  
  @Override
  public final boolean isPaused() {
    synchronized (this.lock) {
      return this.paused;
    }
  }
  
  @Override
  public final void pauseAd() {
    // paused stays true until destroy. Each call also adds one pending unit, and a
    // decrementPending must offset it before a successful load report.
    synchronized (this.lock) {
      this.paused = true;
    }
    
    this.pendingCount++;
    this.checkLoadComplete();
  }
  
  public final boolean hasGlobalLayoutListener() {
    synchronized (this.lock) {
      return this.hasLayoutListener;
    }
  }
  
  @Override
  public final void attachWhenReady() {
    // Does nothing before initialize sets the ad view. If the web view is available, visibility
    // checks start now with 10 tries; otherwise an attach listener starts them later, replacing
    // any earlier one.
    Navigator adView = this.adView;
    if (adView != null) {
      WebView webView = this.webView.getWebView();
      if (WebViewUtils.isAvailable(webView)) {
        this.scheduleVisibilityCheck(webView, adView, 10);
      } else {
        this.removeAttachListener();
        this.attachListener = new AttachStateListener(this, adView);
        this.webView.getView().addOnAttachStateChangeListener(this.attachListener);
      }
    }
    
  }
  
  @Override
  public final void markReady() {
    // The override is turned off and ready is set under the lock; the follow-up task runs on the
    // executor and can finish after this method returns.
    synchronized (this.lock) {
      this.overrideEnabled = false;
      this.ready = true;
      AdExecutorServices.executor.execute(new WebViewCleanupTask(this));
    }
  }
  
  public final ViewTreeObserver.OnScrollChangedListener getScrollListener() {
    synchronized (this.lock) {
      return this.scrollListener;
    }
  }
  
  public final void destroy() {
    // The ad view is released outside the lock, then listeners and flags are reset under it; the
    // resizer is unresized before it is dropped.
    if (this.adView != null) {
      this.adView.release();
      this.adView = null;
    }
    
    this.removeAttachListener();
    synchronized (this.lock) {
      this.gmsgHandlers.clear();
      this.adClickHandler = null;
      this.overlayCallback = null;
      this.pageLoadListener = null;
      this.pageReadyCallback = null;
      this.appEventListener = null;
      this.adMetadataListener = null;
      this.overrideEnabled = false;
      this.ready = false;
      this.hasLayoutListener = false;
      this.paused = false;
      this.overlayNotifier = null;
      this.adWebViewListener = null;
      if (this.overlayController != null) {
        this.overlayController.unresize(true);
        this.overlayController = null;
      }
      
    }
  }
  
  private final void removeAttachListener() {
    // Does nothing when no attach listener was ever added.
    if (this.attachListener == null) {
      return;
    } else {
      this.webView.getView().removeOnAttachStateChangeListener(this.attachListener);
    }
  }
  
  @Override
  public final boolean isReady() {
    synchronized (this.lock) {
      return this.ready;
    }
  }
  
  @Override
  public final void onLoadResource(WebView webView, String url) {
    // Resource loads are checked as well, so a gmsg URL fetched as a resource, not only one
    // navigated to, reaches its handlers.
    AdLog.debug("Loading resource: " + url);
    Uri uri = Uri.parse(url);
    if ("gmsg".equalsIgnoreCase(uri.getScheme()) && "mobileads.google.com".equalsIgnoreCase(uri.getHost())) {
      this.dispatchGmsg(uri);
    }
    
  }
  
  @Override
  public final void onPageFinished(WebView view, String url) {
    synchronized (this.lock) {
      // For a view already marked destroyed the destroy is scheduled and the method returns
      // without marking the page finished or running any callback.
      if (this.webView.isDestroyed()) {
        AdLog.debug("Blank page loaded, 1...");
        this.webView.scheduleDestroy();
        return;
      }
    }
    
    this.pageFinished = true;
    // The ready callback is cleared after it runs, so later page finishes do not call it again
    // until a new one is set.
    if (this.pageReadyCallback != null) {
      this.pageReadyCallback.onReady();
      this.pageReadyCallback = null;
    }
    
    this.checkLoadComplete();
  }
  
  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String url) {
    String errorName;
    // For errorCode -2, -errorCode - 1 is 1, giving HOST_LOOKUP; the table covers -1 to -15, so a
    // positive code or one of -16 and below is reported as its number.
    if (errorCode < 0 && -errorCode - 1 < errorCodeNames.length) {
      errorName = errorCodeNames[-errorCode - 1];
    } else {
      errorName = String.valueOf(errorCode);
    }
    
    this.reportError(this.webView.getContext(), "http_err", errorName, url);
    // The default handling still runs after reporting.
    super.onReceivedError(view, errorCode, description, url);
  }
  
  @Override
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    // A null error is not reported, but it still reaches the default WebViewClient handling, which
    // cancels the load.
    if (error != null) {
      int primaryError = error.getPrimaryError();
      String detail;
      // For example primary error 3 gives UNTRUSTED; values outside 0 to 5 are reported as their
      // number.
      if (primaryError >= 0 && primaryError < sslErrorNames.length) {
        detail = sslErrorNames[primaryError];
      } else {
        detail = String.valueOf(primaryError);
      }
      
      this.reportError(this.webView.getContext(), "ssl_err", detail, AdGlobals.getApiCompat().getSslErrorUrl(error));
    }
    
    super.onReceivedSslError(view, handler, error);
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    AdLog.debug("AdWebView shouldOverrideUrlLoading: " + url);
    Uri uri = Uri.parse(url);
    // gmsg URLs are handled here and never loaded.
    if ("gmsg".equalsIgnoreCase(uri.getScheme()) && "mobileads.google.com".equalsIgnoreCase(uri.getHost())) {
      this.dispatchGmsg(uri);
      return true;
    } else if (this.overrideEnabled && view == this.webView.getWebView() && ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))) {
      if (this.adClickHandler != null && (boolean) MobileAds.getAdOverlayProvider().getValue(AppSettings2.ENABLE_CLICK_TRACKING)) {
        this.adClickHandler.onComplete();
        if (this.adView != null) {
          this.adView.navigate(url);
        }
        
        this.adClickHandler = null;
      }
      
      return super.shouldOverrideUrlLoading(view, url);
    } else {
      // Every other URL is consumed; when the web view has willNotDraw set it is only logged.
      if (!this.webView.getWebView().willNotDraw()) {
        try {
          GestureHandler handler = this.webView.getGestureHandler();
          // Click parameters are appended when the gesture handler asks for them; if appending
          // fails, the unmodified URI is used.
          if (handler != null && handler.needsParams(uri)) {
            uri = handler.appendParams(uri, this.webView.getContext(), this.webView.getView(), this.webView.getActivity());
          }
        } catch (UrlParamException error) {
          AdLog.warn("Unable to append parameter to URL: " + url);
        }
        
        // With no navigation handler, or a blocked one, the URI with any appended parameters opens
        // through a VIEW intent overlay; otherwise the handler gets the original url string.
        if (this.overlayHandler == null || this.overlayHandler.isBlocked()) {
          OverlayInfo info = new OverlayInfo("android.intent.action.VIEW", uri.toString(), null, null, null, null, null);
          this.launchIntent(info);
          return true;
        } else {
          this.overlayHandler.navigate(url);
          return true;
        }
      } else {
        AdLog.warn("AdWebView unable to handle URL: " + url);
        return true;
      }
    }
  }
  
  @Override
  public final void markDestroyed() {
    this.isDestroyed = true;
    this.checkLoadComplete();
  }
  
  /**
   * The load listener fires at most once and is then cleared. It fires when the page has finished
   * and pendingCount is zero or below, passing true, or as soon as the view is destroyed, passing
   * false. markLoading runs on every call, even when the listener does not fire.
   */
  private final void checkLoadComplete() {
    if (this.pageLoadListener != null && (this.pageFinished && this.pendingCount <= 0 || this.isDestroyed)) {
      this.pageLoadListener.onComplete(!this.isDestroyed);
      this.pageLoadListener = null;
    }
    
    this.webView.markLoading();
  }
  
  private final void dispatchGmsg(Uri uri) {
    // Routing uses the path alone, so query parameters never affect which handlers run; the
    // parameters are parsed once and the same map goes to every handler.
    String path = uri.getPath();
    List<JsEventListener<? super AdWebView>> handlers = this.gmsgHandlers.get(path);
    if (handlers != null) {
      AdGlobals.getActivityUtil();
      Map<String, String> params = ActivityUtil.parseGmsgUri(uri);
      // Each parameter is logged on its own line only when AdLog reports level 2 as loggable.
      if (AdLog.isLoggable(2)) {
        String log = String.valueOf(path);
        AdLog.debug(log.length() != 0 ? "Received GMSG: ".concat(log) : new String("Received GMSG: "));
        for (String key : params.keySet()) {
          String value = params.get(key);
          AdLog.debug(new StringBuilder(4 + String.valueOf(key).length() + String.valueOf(value).length()).append("  ").append(key).append(": ").append(value).toString());
        }
      }
      
      for (JsEventListener<? super AdWebView> handler : handlers) {
        handler.onEvent(this.webView, params);
      }
    } else {
      String log = String.valueOf(uri);
      AdLog.debug(new StringBuilder(32 + String.valueOf(log).length()).append("No GMSG handler found for GMSG: ").append(log).toString());
    }
  }
  
  /**
   * Each pass updates visibility and, while the ad view stays visible, posts the next pass 100 ms
   * later with one fewer retry. Starting from 10, that is at most 10 updates, about one second,
   * and the chain stops as soon as the ad view is no longer visible.
   */
  final void scheduleVisibilityCheck(View view, Navigator adView, int retryCount) {
    if (adView.isVisible() && retryCount > 0) {
      adView.updateVisibility(view);
      if (adView.isVisible()) {
        ActivityUtil.handler.postDelayed(new ViewRetryRunnable(this, view, adView, retryCount), 100L);
      }
    }
    
  }
}
