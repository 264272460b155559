package ads;

/**
 * Shared state of the SDK's web views: whether evaluateJavascript works here (probed once by
 * the first view), the latency report and the app's preferences.
 */
@KeepAnnotation
public final class AdState {
    final Object lock = new Object();
    /** Null until a web view has probed evaluateJavascript. */
    Boolean jsAvailable;
    private final GlobalSettings bridgeRegistry = new GlobalSettings();
    private final AdSharedPreferenceManager preferences = new AdSharedPreferenceManager();

    final Boolean getJsAvailable() {
        synchronized (lock) {
            return jsAvailable;
        }
    }

    /** A web view was created; nothing here keeps a count of them. */
    final void init() {
    }

    /** A web view was released; nothing here keeps a count of them. */
    final void onReleased() {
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
