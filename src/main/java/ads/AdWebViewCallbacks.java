package ads;

import android.view.ViewTreeObserver;

/**
 * What an ad web view's client offers the SDK: the gmsg handlers and overlay callbacks set up by
 * initialize(), the page listeners, the view-tree listeners and the ready / paused / destroyed
 * state.
 */
interface AdWebViewCallbacks {

  void initialize(VideoCallback clickHandler, AdEventListener adMetadataListener,
      LifecycleListener overlayListener, AppEventHandler appEventHandler,
      OverlayCallback overlayNotifier, boolean overrideEnabled,
      ImmersiveModeListener interstitialProperties, NavigationHandler navigationHandler,
      OverlayCallbacks overlayCallbacks, Navigator navigator);

  Navigator getAdView();

  NavigationHandler getOverlayHandler();

  void setListeners(ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener,
      ViewTreeObserver.OnScrollChangedListener scrollListener);

  void setPageLoadListener(CompletionCallback callback);

  void setPageReadyCallback(ReadyCallback callback);

  void setAdWebViewListener(HostCallback listener);

  void setNavigationListener(CompletionListener listener);

  void onScrollChanged(int scrollX, int scrollY);

  void onViewportChanged(int scrollX, int scrollY, boolean interacted);

  void decrementPending();

  boolean isPaused();

  void pauseAd();

  void attachWhenReady();

  boolean isReady();

  void markReady();

  void markDestroyed();
}
