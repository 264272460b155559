package ads;

import android.content.Context;
import android.text.TextUtils;

/**
 * Reports the exposure state of an ad unit to the analytics proxy.
 */
@KeepAnnotation
public final class AdExposureTracker implements ViewSnapshotListener {
  private final Context context;
  private final Object lock;
  String adUnitId;
  private boolean exposed;

  public final void setExposed(boolean isExposed) {
    // Ensure the analytics proxy is enabled
    AnalyticsProxy worker = AdGlobals.getAnalyticsProxy();
    Context appContext = context;

    // Checked before taking the lock so a disabled proxy leaves the stored exposure state
    // untouched.
    if (!worker.isEnabled(appContext)) {
      return;
    }

    synchronized (lock) {
      // Ensure the state has been changed
      if (exposed == isExposed) {
        return;
      }

      // State is recorded before the ad unit check, so a change made without an id is kept but
      // never reported.
      exposed = isExposed;

      // Ensure ad unit id has been set
      if (TextUtils.isEmpty(adUnitId)) {
        return;
      }

      // Notify the analytics proxy
      if (exposed) {
        AnalyticsProxy proxy = AdGlobals.getAnalyticsProxy();
        if (proxy.isEnabled(context)) {
          proxy.invokeWithAdUnit(context, adUnitId, "beginAdUnitExposure");
        }
      } else {
        AnalyticsProxy proxy = AdGlobals.getAnalyticsProxy();
        if (proxy.isEnabled(context)) {
          proxy.invokeWithAdUnit(context, adUnitId, "endAdUnitExposure");
        }
      }
    }
  }

  /**
   * Create an ad exposure tracker.
   *
   * @param context The context.
   * @param adUnitId The identifier of the ad unit.
   */
  public AdExposureTracker(Context context, String adUnitId) {
    // Prefers the application context so the tracker does not hold an activity alive; falls back
    // when none exists.
    context = context.getApplicationContext() != null
        ? context.getApplicationContext() : context;
    this.context = context;
    this.adUnitId = adUnitId;
    exposed = false;
    lock = new Object();
  }

  @Override
  public final void onSnapshot(ViewSnapshot snapshot) {
    setExposed(snapshot.visible);
  }
}
