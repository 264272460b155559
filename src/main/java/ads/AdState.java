package ads;

/**
 * Shared state of the SDK's web views: whether evaluateJavascript works here (probed once by
 * the first view), the number of live web views, the latency report and the app's preferences.
 */
@KeepAnnotation
public final class AdState {
    final Object lock = new Object();
    /** Null until a web view has probed evaluateJavascript. */
    Boolean jsAvailable;
    private int liveWebViews;
    private final GlobalSettings bridgeRegistry = new GlobalSettings();
    private final AdSharedPreferenceManager preferences = new AdSharedPreferenceManager();

    final Boolean getJsAvailable() {
        synchronized (lock) {
            return jsAvailable;
        }
    }

    /** Counts a web view being created. */
    final void init() {
        synchronized (lock) {
            liveWebViews++;
        }
    }

    /** Counts a web view being released. */
    final void onReleased() {
        synchronized (lock) {
            liveWebViews--;
        }
    }

    final GlobalSettings getBridgeRegistry() {
        return bridgeRegistry;
    }

    final AdSharedPreferenceManager preferences() {
        return preferences;
    }

    /** Turns off the delayed start after a click: a start already scheduled is dropped. */
    final void disableRetry() {
        ActivityUtil.handler.removeCallbacks(DelayedAdStart.ACTION);
    }
}
