/*
 * Tracks where an ad web view sits on screen, converts its pixel position to dips with display
 * metrics read at construction, and reports it through the view's callbacks only when it differs
 * from the last reported point. Throttled updates must also pass the throttle; unthrottled ones
 * proceed whenever the view exists. The last reported position is guarded by the lock object.
 */
package ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

import javax.annotation.concurrent.GuardedBy;

@KeepAnnotation
public final class ViewPositionTracker {

  ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
  ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

  final Context context;
  final GestureHandler signals;
  final AdRequestParams eventBus;
  final BridgeConfig webViewManager;
  final AccountState adSettings;
  final Object lock = new Object();
  Throttle throttle;
  /**
   * Starting at -1 means the first measured position is reported unless it happens to be -1, -1.
   */
  @GuardedBy("mLock") int lastX = -1;
  @GuardedBy("mLock") int lastY = -1;
  final DisplayMetrics displayMetrics;

  /**
   * Reports the web view's on-screen position (in dips) to its client when it has changed.
   * Throttled calls are skipped while the throttle is not ready.
   */
  void updateViewPosition(WeakReference reference, boolean throttled) {
    if (reference != null) {
      AdWebView webView = (AdWebView) reference.get();
      // Short-circuiting means the throttle is consulted only for throttled calls.
      if (webView != null && webView.getView() != null && (!throttled || throttle.tryAcquire())) {
        View view = webView.getView();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        MobileAds.getUtils();
        int x = DensityUtils.pxToDp(displayMetrics, location[0]);
        MobileAds.getUtils();
        int y = DensityUtils.pxToDp(displayMetrics, location[1]);
        // Comparison and update happen under the lock so two concurrent callers cannot both report
        // the same change.
        synchronized (lock) {
          if (lastX != x || lastY != y) {
            lastX = x;
            lastY = y;
            webView.getCallbacks().onViewportChanged(lastX, lastY, !throttled);
          }
        }
      }
    }
  }

  public ViewPositionTracker(Context context, GestureHandler signals, AdRequestParams eventBus,
      BridgeConfig webViewManager, AccountState adSettings) {
    this.context = context;
    this.signals = signals;
    this.eventBus = eventBus;
    this.webViewManager = webViewManager;
    this.adSettings = adSettings;
    throttle = new Throttle(200L);
    AdGlobals.getActivityUtil();
    displayMetrics = ActivityUtil.getDisplayMetrics((WindowManager) context.getSystemService(
        Context.WINDOW_SERVICE));
  }
}
