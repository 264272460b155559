package ads;

/**
 * Stub-side base of the rewarded video ads that live in this process.
 */
public abstract class RewardedVideoAdBase extends BinderStub implements RewardedVideoAd {
    public RewardedVideoAdBase() {
        super("com.google.android.gms.ads.internal.reward.client.IRewardedVideoAd");
    }
}
