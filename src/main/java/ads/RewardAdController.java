package ads;

/**
 * Controls the request of one rewarded ad: ResultRunnable hands it the configured ad of its
 * request, and CallbackRunnable reports that ad to the rewarded video listener, loaded when it is
 * valid, else failed with its error code.
 */
final class RewardAdController {
    private final RewardedVideoAdListener listener;

    /** The configured ad not yet reported; guarded by this. */
    private AdRequestConfig pendingConfig;

    RewardAdController(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /** Keeps the configured ad and reports it on the main thread. */
    final void onRequestConfigured(AdRequestConfig config) {
        synchronized (this) {
            pendingConfig = config;
        }
        ActivityUtil.handler.post(new CallbackRunnable(this));
    }

    /** Reports the pending configured ad, if any, once. */
    static void dispatchPending(RewardAdController controller) {
        AdRequestConfig config;
        synchronized (controller) {
            config = controller.pendingConfig;
            controller.pendingConfig = null;
        }
        if (config == null || controller.listener == null) {
            return;
        }
        try {
            if (config.isAdValid) {
                controller.listener.onAdLoaded();
            } else {
                controller.listener.onAdFailedToLoad(config.errorCode);
            }
        } catch (android.os.RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
        }
    }
}
