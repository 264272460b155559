package ads;

import java.lang.ref.WeakReference;

/**
 * Schedules the refresh of an ad with the request it was loaded with; one refresh is pending at a
 * time, and the ad is held weakly until it runs.
 */
final class AdRefresher {
    ParcelableAdRequest request;
    boolean refreshScheduled;

    final void scheduleRefresh(AdRefreshable ad, ParcelableAdRequest request, long delayMillis) {
        if (refreshScheduled) {
            return;
        }
        this.request = request;
        refreshScheduled = true;
        ActivityUtil.handler.postDelayed(new AdRefreshTask(this, new WeakReference<>(ad)), delayMillis);
    }
}
