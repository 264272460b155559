package ads;

import ads.AdListener;

/**
 * Adapts ad listener events onto the public AdListener, one call per event.
 */
@KeepAnnotation
public final class ListenerForwarder extends AdListenerStub {
    private final AdListener listener;

    public ListenerForwarder(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdLeftApplication() {
        // Kept by annotation, as the forwarding callbacks are invoked by name at runtime.
        this.listener.onAdLeftApplication();
    }

    @Override
    public final void onAdClicked() {
        this.listener.onAdClicked();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // The error code is passed through unchanged.
        this.listener.onAdFailedToLoad(errorCode);
    }

    @Override
    public final void onAdImpression() {
        this.listener.onAdImpression();
    }

    @Override
    public final void onAdOpened() {
        this.listener.onAdOpened();
    }

    @Override
    public final void onAdLoaded() {
        this.listener.onAdLoaded();
    }

    @Override
    public final void onAdClosed() {
        this.listener.onAdClosed();
    }
}
