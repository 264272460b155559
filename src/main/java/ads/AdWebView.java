/*
 * Declares what the SDK asks of an ad web view, whatever class stands behind it: view and page
 * calls, script and gmsg traffic, ad state flags, helper objects and overlay calls. Many view and
 * page methods share the signatures of View and WebView, so a WebView subclass that implements
 * this gets them from its base class. AdVideoView reaches its web view only through this
 * interface, sending each video event through dispatchEvent under "onVideoEvent".
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import org.json.JSONObject;

/**
 * The ad web view as the SDK sees it: the web view itself (AdWebViewImpl, AdWebView2) or the
 * frame that wraps one (AdWebViewFrame), with its page state, overlays, timers and gmsg handlers.
 */
@KeepAnnotation
public interface AdWebView extends ViewSnapshotListener {

  // Views and the page.

  Context getContext();

  /**
   * There are two getters because an implementer can be a frame around the web view rather than
   * the web view itself.
   */
  View getView();

  WebView getWebView();

  Activity getActivity();

  Context getAppContext();

  void updateContext(Context baseContext);

  int measuredWidth();

  int measuredHeight();

  void setBackgroundColor(int color);

  int getWidth();

  int getHeight();

  /**
   * measure, getLocationOnScreen, getWidth and getHeight have View's own signatures, so any View
   * subclass already provides them.
   */
  void measure(int widthMeasureSpec, int heightMeasureSpec);

  void getLocationOnScreen(int[] location);

  void clearBackground();

  void setOnClickListener(View.OnClickListener listener);

  View.OnClickListener getOnClickListener();

  void setOnTouchListener(View.OnTouchListener listener);

  void setWebViewClient(WebViewClient client);

  WebViewClient getWebViewClient();

  void setWebChromeClient(WebChromeClient client);

  AdWebViewCallbacks getCallbacks();

  void loadUrl(String url);

  void loadData(String data, String mimeType, String encoding);

  /**
   * The parameters are in the same order as WebView.loadDataWithBaseURL.
   */
  void loadDataWithBaseURL(
      String baseUrl, String data, String mimeType, String encoding, String historyUrl);

  /**
   * WebView has no loadHtml, so each implementer must define this one itself.
   */
  void loadHtml(String baseUrl, String html, String baseUri);

  void stopLoading();

  void onPause();

  void onResume();

  void destroy();

  void scheduleDestroy();

  boolean isDestroyed();

  // Script and gmsg traffic.

  void evaluate(String script);

  void evaluateJson(String function, JSONObject info);

  /**
   * The event's data can be passed as a map or as JSON. AdVideoView uses the map form and puts the
   * event name under the key "event".
   */
  void dispatchEvent(String name, Map<String, ?> params);

  void dispatchEvent(String name, JSONObject info);

  /**
   * The ? super AdWebView bound allows registering a handler typed on a supertype, such as
   * ViewSnapshotListener or Object.
   */
  void addGmsgHandler(String name, JsEventListener<? super AdWebView> handler);

  void removeGmsgHandler(String name, JsEventListener<? super AdWebView> handler);

  /**
   * Takes a predicate over handlers instead of one handler instance, so one call can remove
   * several handlers registered under the name.
   */
  void removeGmsgHandlers(String name, GmsgPredicate<JsEventListener<? super AdWebView>> predicate);

  void setOverrideEnabled(boolean enabled);

  // Ad state.

  String getAdId();

  AdSizeState getAdSize();

  void setAdSize(AdSizeState adSize);

  boolean isExpanded();

  void setExpanded(boolean expanded);

  boolean isActive();

  void setActive(boolean active);

  boolean hasActiveLocks();

  void updateActiveLocks(boolean increase);

  String getEnvironment();

  void setEnvironment(String environment);

  boolean isMuted();

  void setMuted(boolean muted);

  void reportVolume();

  boolean isPaused();

  void onAdOpened();

  void onAdClosed();

  void onShown();

  void onHidden();

  void onHidden(int closeType);

  void markLoading();

  void onSnapshot(ViewSnapshot viewSnapshot);

  void resumeObservers();

  int getRequestedOrientation();

  void setRequestedOrientation(int requestedOrientation);

  void addTextViewUnsupported();

  // Helpers and owners.

  GestureHandler getGestureHandler();

  TouchListener getTouchListener();

  void setTouchListener(TouchListener listener);

  PlayerController getPlayerController();

  VideoPlayer getVideoController();

  void setVideoController(VideoPlayer videoPlayer);

  AccountState getVersionInfo();

  AdServices getEventSink();

  AdConfig getNativeBridge();

  NativeTimer getViewTimer();

  // Overlays.

  OverlayController getAdListener();

  void setAdListener(OverlayController adListener);

  OverlayController getOverlayListener();

  void setOverlayListener(OverlayController overlayListener);

  void notifyOverlayOpened();

  void launchIntent(OverlayInfo request);

  void showOverlay(boolean fullScreen, int webviewId);

  void showOverlay(boolean fullScreen, int webviewId, String id);

  void showOverlay(boolean fullScreen, int webviewId, String id, String extras);
}
