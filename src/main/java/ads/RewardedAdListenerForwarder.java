/*
 * Forwards rewarded-ad callbacks from the RewardListenerStub binder side to a local
 * RewardListener, renaming two of them. onVideoEnded goes to onVideoCompleted, and
 * onUserEarnedReward goes to onAdRewarded with the item wrapped in RemoteRewardItemWrapper. Every
 * callback null-checks the listener, so a forwarder built with null ignores all events.
 */
package ads;

@KeepAnnotation
public final class RewardedAdListenerForwarder extends RewardListenerStub {
    /**
     * Set only in the constructor in the code here, and not volatile.
     */
    private RewardListener listener;

    public RewardedAdListenerForwarder(RewardListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onVideoEnded() {
        if (listener != null) {
            listener.onVideoCompleted();
        }
    }

    @Override
    public final void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        if (listener != null) {
            listener.onAdFailedToLoad(errorCode);
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        if (listener != null) {
            // The wrapper queries type and amount over the binder on each call and turns a remote
            // failure into null or 0.
            listener.onAdRewarded(new RemoteRewardItemWrapper(rewardItem));
        }
    }

    @Override
    public final void onAdOpened() {
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public final void onAdLeftApplication() {
        if (listener != null) {
            listener.onAdLeftApplication();
        }
    }

    @Override
    public final void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final void onVideoStarted() {
        if (listener != null) {
            listener.onVideoStarted();
        }
    }
}
