/*
 * Creator task for a rewarded video ad: create() asks the rewarded video factory with the context
 * and adapter creator and, on null, logs the rewarded video as unavailable and returns a
 * LightweightRewardedVideo; createRemote() forwards the wrapped context, the adapter creator and
 * 12451000 to createRewardedVideoAd.
 */
package ads;

import android.content.Context;

final class RewardedVideoCreator extends AdFactory.CreatorTask {
    private final AdFactory adFactory;
    private final Context context;
    private final AdapterCreator adParams;

    RewardedVideoCreator(AdFactory adFactory, Context context, AdapterCreator adParams) {
        adFactory.super();
        this.adFactory = adFactory;
        this.context = context;
        this.adParams = adParams;
    }

    @Override
    public final Object create() {
        RewardedVideoAd rewardedVideoAd = this.adFactory.rewardedVideoFactory.create(this.context, this.adParams);
        if (rewardedVideoAd != null) {
            return rewardedVideoAd;
        }
        AdFactory.logUnavailable(this.context, "rewarded_video");
        return new LightweightRewardedVideo();
    }

    @Override
    public final Object createRemote(AdManagerCreator adManagerCreator) {
        return adManagerCreator.createRewardedVideoAd(ObjectWrappers.wrap(this.context), this.adParams, 12451000);
    }
}
