package ads;

import ads.kk;

/**
 * Adapts ad listener events onto the kk listener, one call per event.
 */
@KeepAnnotation
public final class ListenerForwarder extends AdListenerStub {
    private final kk listener;

    public ListenerForwarder(kk listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdLeftApplication() {
        // Kept by annotation, as the forwarding callbacks are invoked by name at runtime. Leaving
        // the application maps to coM6.
        this.listener.coM6();
    }

    @Override
    public final void onAdClicked() {
        this.listener.V();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // The error code is passed through unchanged.
        this.listener.V(errorCode);
    }

    @Override
    public final void onAdImpression() {
        this.listener.abstract_();
    }

    @Override
    public final void onAdOpened() {
        this.listener.COM8();
    }

    @Override
    public final void onAdLoaded() {
        this.listener.lPt4();
    }

    @Override
    public final void onAdClosed() {
        this.listener.lpT5();
    }
}
