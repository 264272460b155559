/*
 * Passes each rewarded-ad event (reward, click, open, close, video start and end, leaving the app)
 * unchanged to the OverlayAdManager given at construction.
 */
package ads;

final class OverlayCallbackForwarder implements RewardedAdEventListener {
    @Override
    public final void onRewarded(RewardInfo rewardItem) {
        overlay.onRewarded(rewardItem);
    }

    @Override
    public final void onAdClicked() {
        overlay.onAdClicked();
    }

    @Override
    public final void onAdClosed() {
        overlay.onAdClosed();
    }

    @Override
    public final void onAdOpened() {
        overlay.onAdOpened();
    }

    @Override
    public final void onVideoStarted() {
        overlay.onVideoStarted();
    }

    @Override
    public final void onVideoCompleted() {
        overlay.onVideoCompleted();
    }

    @Override
    public final void onAdLeftApplication() {
        overlay.onAdLeftApplication();
    }
    /**
     * Set once in the constructor. Every callback dereferences it, so a null manager fails on the
     * first event.
     */
    private final OverlayAdManager overlay;


    OverlayCallbackForwarder(OverlayAdManager popup) {
        overlay = popup;
    }
}
