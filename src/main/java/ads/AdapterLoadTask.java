package ads;

/**
 * Posted to the main thread by MediationAdLoader.waitForResult: creates the adapter and starts its
 * request, unless the wait has already ended. An adapter that cannot be created ends the wait with
 * state 4.
 */
final class AdapterLoadTask implements Runnable {
    private final MediationAdLoader loader;
    private final MediationCallbackForwarder listener;

    AdapterLoadTask(MediationAdLoader loader, MediationCallbackForwarder listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public final void run() {
        synchronized (loader.lock) {
            // A cancel or timeout before this ran leaves nothing to start.
            if (loader.state != -2) {
                return;
            }
            loader.adapterInstance = loader.instantiateAdapter();
            if (loader.adapterInstance == null) {
                loader.setErrorCode(4);
                return;
            }
            synchronized (listener.lock) {
                listener.delegate = loader;
            }
            MediationAdLoader.requestAd(loader, listener);
        }
    }
}
