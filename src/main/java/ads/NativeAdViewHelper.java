/*
 * Connects a native ad engine, passed to attachView as a wrapped object, to an app's root view and
 * the asset views given to the constructor. It relays touches, clicks, layout and scroll changes
 * from those views to the engine. The constructor registers the helper as listener on the root and
 * on most asset views, and keeps every view in weak-referenced maps keyed by asset id. attachView
 * installs the engine, places an ad-choices view, registers the maps with the engine and posts a
 * DeferredAdSetup. Engine access is serialized on lock, which DeferredAdSetup also takes.
 */
package ads;

import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

/**
 * Binds a native ad engine to a view hierarchy and forwards touches, clicks and layout changes to
 * it.
 */
@ParametersAreNonnullByDefault
@KeepAnnotation
public final class NativeAdViewHelper extends NativeAdViewHolderDelegateStub
    implements View.OnClickListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener,
               ViewTreeObserver.OnScrollChangedListener {
  /**
   * Guards engine, the touch points and adChoicesView; DeferredAdSetup synchronizes on this same
   * object, so its registration cannot run while attachView or a callback holds it.
   */
  final Object lock = new Object();
  /**
   * Held weakly so the helper does not keep the view tree alive; the listener callbacks return
   * early once it has been collected.
   */
  private final WeakReference<View> rootView;
  /**
   * Click assets, touch-only custom assets, and their union below; attachView adds the ad-choices
   * view to this map and the union under key 1007.
   */
  final Map<String, WeakReference<View>> clickAssets = new HashMap<>();
  final Map<String, WeakReference<View>> customAssets = new HashMap<>();
  final Map<String, WeakReference<View>> assetViews = new HashMap<>();
  /**
   * Current engine, possibly a DeferredNativeEngine wrapping another; null until the first
   * accepted attachView and again after release.
   */
  @GuardedBy("mLock")
  private WebViewHost engine;
  /**
   * Root-relative positions from onTouch: the latest event here and the latest ACTION_DOWN below,
   * sent by onClick as x/y and start_x/start_y.
   */
  private Point lastTouch = new Point();
  private Point downPoint = new Point();
  private View adChoicesView;
  /**
   * Visibility tracker held weakly and created lazily by attachView; it starts empty, so the first
   * attach creates one.
   */
  private WeakReference<ActiveViewUnit2> attributionTracker = new WeakReference<>(null);

  /**
   * @param clickViews views keyed by asset id that report clicks.
   * @param customViews views keyed by asset id that only report touches.
   */
  public NativeAdViewHelper(
      View rootView, HashMap<String, View> clickViews, HashMap<String, View> customViews) {
    // The helper listens for layout and scroll changes below the root, and for touches and clicks
    // on the root itself.
    AdGlobals.ensureInitialized();
    AdWebViewUtils.addLayoutListener(rootView, this);
    AdGlobals.ensureInitialized();
    AdWebViewUtils.addScrollListener(rootView, this);
    rootView.setOnTouchListener(this);
    rootView.setOnClickListener(this);
    this.rootView = new WeakReference<>(rootView);
    for (Map.Entry<String, View> assetEntry : clickViews.entrySet()) {
      String asset = assetEntry.getKey();
      View clickView = assetEntry.getValue();
      // Null views are skipped and appear in no map.
      if (clickView == null) {
        continue;
      }
      clickAssets.put(asset, new WeakReference<>(clickView));
      // Assets 1098 and 3011 are stored but get no listeners; attachView uses whichever is found
      // first as the container for the ad-choices view.
      if (!"1098".equals(asset)
          && !"3011".equals(asset)) {
        clickView.setOnTouchListener(this);
        clickView.setClickable(true);
        clickView.setOnClickListener(this);
      }
    }
    // Custom assets are copied after click assets, so a key in both maps resolves to the custom
    // view; e.g. key 2011 in both gives assetViews the touch-only view.
    assetViews.putAll(clickAssets);
    for (Map.Entry<String, View> assetEntry : customViews.entrySet()) {
      View nonClickView = assetEntry.getValue();
      if (nonClickView == null) {
        continue;
      }
      String asset = assetEntry.getKey();
      customAssets.put(asset, new WeakReference<>(nonClickView));
      nonClickView.setOnTouchListener(this);
    }
    assetViews.putAll(customAssets);
    AppSettings2.initialize(rootView.getContext());
  }

  /**
   * Scales a pixel value by the engine's display density; the engine must be non-null, which
   * onClick checks before calling.
   */
  private int convertPixels(int pixels) {
    synchronized (lock) {
      return MobileAds.getUtils().convertPixels(engine.getDisplayDensity(), pixels);
    }
  }

  /**
   * A deferred engine reports to its host, any other engine reports to itself; with no engine or
   * no host nothing is reported.
   */
  private void reportView(View dispatched) {
    synchronized (lock) {
      WebViewHost host;
      if (engine != null) {
        if (engine instanceof DeferredNativeEngine) {
          host = ((DeferredNativeEngine) engine).getHost();
        } else {
          host = engine;
        }
        if (host != null) {
          host.onReport(dispatched);
        }
      }
    }
  }

  /**
   * After this, onClick, onTouch and the layout callbacks see a null engine and return early.
   */
  @Override
  public void release() {
    synchronized (lock) {
      adChoicesView = null;
      engine = null;
      lastTouch = null;
      downPoint = null;
    }
  }

  @Override
  public void detachView(ObjectWrapper view) {
    synchronized (lock) {
      engine.onDetach((View) ObjectWrappers.unwrap(view));
    }
  }

  /** Asset ids of the view that gets the engine's click listener, in lookup order. */
  static final String[] assetIds = {"2011", "1009", "3010"};

  /**
   * Rejects objects that are not a NativeEngine, and disabled engines, keeping the current engine.
   * Otherwise it unhooks the old engine's tracking, installs the new engine, places the ad-choices
   * view, registers views and restarts tracking.
   */
  @Override
  public void attachView(final ObjectWrapper view) {
    synchronized (lock) {
      // Runs first, so even a rejected engine leaves the host reported with a null view.
      reportView(null);
      Object nativeAdEngine = ObjectWrappers.unwrap(view);
      if (!(nativeAdEngine instanceof NativeEngine)) {
        AdLog.warn("Not an instance of native engine. This is most likely a transient error");
        return;
      }
      NativeEngine prevEngine = (NativeEngine) nativeAdEngine;
      if (!prevEngine.isEnabled()) {
        AdLog.info("Your account must be enabled to use this feature. "
            + "Talk to your account manager to request this feature for your account.");
        return;
      }
      View root = rootView.get();
      // This call still goes to the previous engine, before it is replaced, and only when a root
      // exists and the setting is on.
      if (engine != null && root != null && MobileAds.getAdOverlayProvider().getSetting(
          AppSettings2.nativeEngineSetting)) {
        engine.onAttach(root, assetViews);
      }
      // Marks the previous engine not exposed and removes its tracker from the shared visibility
      // tracker; re-locking the held monitor is reentrant.
      synchronized (lock) {
        if (engine instanceof NativeEngine) {
          NativeEngine nativeEngine = (NativeEngine) engine;
          View rootView = this.rootView.get();
          if (nativeEngine != null && nativeEngine.nativeAd != null && rootView != null
              && AdGlobals.getAnalyticsProxy().isEnabled(rootView.getContext())) {
            AdExposureTracker exposureTracker = nativeEngine.getExposureTracker();
            if (exposureTracker != null) {
              exposureTracker.setExposed(false);
            }
            ActiveViewUnit2 activeViewUnit = attributionTracker.get();
            if (activeViewUnit != null && exposureTracker != null) {
              activeViewUnit.removeListener(exposureTracker);
            }
          }
        }
      }
      // A ready deferred engine keeps the field and receives the new engine; otherwise the new
      // engine takes the field, and if it is deferred its host is cleared.
      if ((engine instanceof DeferredNativeEngine)
          && ((DeferredNativeEngine) engine).isReady()
              == true) {
        ((DeferredNativeEngine) engine).setEngine(prevEngine);
      } else {
        engine = prevEngine;
        if (prevEngine instanceof DeferredNativeEngine) {
          ((DeferredNativeEngine) prevEngine).setHost(null);
        }
      }
      ViewGroup container = null;
      {
        // Ids are tried in order and the first key present wins, even if its view was collected,
        // which then counts as not provided.
        String[] adChoicesAssetIds = {"1098", "3011"};
        View viewView = null;
        for (String assetName : adChoicesAssetIds) {
          WeakReference<View> assetLookup = assetViews.get(assetName);
          if (assetLookup != null) {
            viewView = assetLookup.get();
            break;
          }
        }
        if (viewView == null) {
          AdLog.warn("Ad choices asset view is not provided.");
        } else if (viewView != null) {
          container = viewView instanceof ViewGroup ? (ViewGroup) viewView : null;
          if (container != null) {
            adChoicesView = prevEngine.createAdChoicesView(this, true);
            if (adChoicesView != null) {
              // The ad-choices view joins the click and union maps under 1007, the id onClick
              // reports for it, and replaces the container's children.
              assetViews.put("1007",
                  new WeakReference<>(adChoicesView));
              clickAssets.put("1007",
                  new WeakReference<>(adChoicesView));
              container.removeAllViews();
              container.addView(adChoicesView);
            }
          }
        }
      }
      // Registration goes to the new engine even when a ready deferred engine holds the field; the
      // helper is passed for both listener parameters.
      prevEngine.registerViews(root, clickAssets, customAssets, this, this);
      // DeferredAdSetup must take this lock before it works, so it cannot act until attachView
      // releases it.
      ActivityUtil.handler.post(new DeferredAdSetup(this, prevEngine));
      reportView(root);
      // Goes to the field, which may be the deferred wrapper rather than prevEngine.
      engine.onViewsRegistered(root);
      // Adds the installed engine's exposure tracker to the visibility tracker, creating one for
      // the root on first use.
      synchronized (lock) {
        if (engine instanceof NativeEngine) {
          NativeEngine nativeEngine = (NativeEngine) engine;
          View rootView = this.rootView.get();
          if (nativeEngine != null && nativeEngine.nativeAd != null && rootView != null
              && AdGlobals.getAnalyticsProxy().isEnabled(rootView.getContext())) {
            ActiveViewUnit2 activeViewUnit = attributionTracker.get();
            if (activeViewUnit == null) {
              activeViewUnit = new ActiveViewUnit2(rootView.getContext(), rootView);
              attributionTracker = new WeakReference<>(activeViewUnit);
            }
            activeViewUnit.addListener(nativeEngine.getExposureTracker());
          }
        }
      }
    }
  }

  /**
   * Sends the last touch and press positions, scaled by density; a click before any touch sends
   * the initial (0, 0) points.
   */
  @Override
  public void onClick(View view) {
    synchronized (lock) {
      if (engine == null) {
        return;
      }
      View root = rootView.get();
      if (root == null) {
        return;
      }
      Bundle keys = new Bundle();
      keys.putFloat("x", convertPixels(lastTouch.x));
      keys.putFloat("y", convertPixels(lastTouch.y));
      keys.putFloat("start_x", convertPixels(downPoint.x));
      keys.putFloat("start_y", convertPixels(downPoint.y));
      // Ad-choices clicks go to the host as an asset click under 1007, and a deferred engine
      // without a host drops them; all other clicks go to engine.onClick with the asset views.
      if (adChoicesView != null && adChoicesView.equals(view)) {
        WebViewHost host;
        Map<String, WeakReference<View>> views;
        if (engine instanceof DeferredNativeEngine) {
          if (((DeferredNativeEngine) engine).getHost() == null) {
            return;
          }
          host = ((DeferredNativeEngine) engine).getHost();
          views = assetViews;
        } else {
          host = engine;
          views = assetViews;
        }
        host.onAssetClick(view, "1007", keys, views, root);
      } else {
        engine.onClick(view, assetViews, keys, root);
      }
    }
  }

  /**
   * Layout and scroll changes both make the engine re-read the root and asset views through
   * onLayout.
   */
  @Override
  public void onGlobalLayout() {
    synchronized (lock) {
      if (engine == null) {
        return;
      }
      View root = rootView.get();
      if (root == null) {
        return;
      }
      engine.onLayout(root, assetViews);
    }
  }

  @Override
  public void onScrollChanged() {
    synchronized (lock) {
      if (engine == null) {
        return;
      }
      View root = rootView.get();
      if (root == null) {
        return;
      }
      engine.onLayout(root, assetViews);
    }
  }

  /**
   * Converts the raw screen position to coordinates relative to the root, stores it, and forwards
   * a copy of the event at those coordinates.
   */
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    synchronized (lock) {
      if (engine == null) {
        return false;
      }
      View root = rootView.get();
      if (root == null) {
        return false;
      }
      int[] location = new int[2];
      root.getLocationOnScreen(location);
      // E.g. a root at screen (100, 200) and a raw touch at (150, 260) give point (50, 60); the
      // int cast truncates fractions.
      float x = motionEvent.getRawX() - location[0];
      float y = motionEvent.getRawY() - location[1];
      Point point = new Point((int) x, (int) y);
      lastTouch = point;
      // Only ACTION_DOWN moves the press point, so start_x/start_y stay at the press while x/y
      // follow later events.
      if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
        downPoint = point;
      }
      // A copy is moved and recycled, so the caller's event keeps its coordinates.
      MotionEvent event = MotionEvent.obtain(motionEvent);
      event.setLocation(point.x, point.y);
      engine.onTouch(event);
      event.recycle();
      // Returning false leaves the event unconsumed, so the view still handles it and can fire
      // onClick.
      return false;
    }
  }
}
