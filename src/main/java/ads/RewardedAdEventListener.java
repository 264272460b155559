/*
 * Ad display and reward callbacks that RewardedAdEventRelay forwards from the binder listener.
 */
package ads;

public interface RewardedAdEventListener {
    void onAdClicked();

    void onAdClosed();

    void onAdLeftApplication();

    void onAdOpened();

    void onRewarded(RewardInfo rewardInfo);

    void onVideoCompleted();

    void onVideoStarted();
}
