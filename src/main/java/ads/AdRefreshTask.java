package ads;

import java.lang.ref.WeakReference;

/**
 * Refreshes an ad if it is still visible, otherwise hands the request back to its loader.
 */
final class AdRefreshTask implements Runnable {
  private final AdRefresher refresher;
  private final WeakReference adRef;

  AdRefreshTask(AdRefresher refresher, WeakReference adRef) {
    this.refresher = refresher;
    this.adRef = adRef;
  }

  @Override
  public final void run() {
    // Cleared first so a new refresh can be scheduled even when the ad is gone.
    refresher.refreshScheduled = false;
    AdRefreshable adInstance = (AdRefreshable) adRef.get();
    // The ad was garbage collected, so there is nothing to refresh.
    if (adInstance == null) {
      return;
    }
    ParcelableAdRequest ar = refresher.request;
    if (adInstance.isAdVisible(ar)) {
      adInstance.refreshAd(ar);
    } else {
      AdLog.logError("Ad is not visible. Not refreshing ad.");
      // A hidden ad is not refreshed but reloaded through its loader with the same request.
      adInstance.adLoader.loadAd(ar);
    }
  }
}
