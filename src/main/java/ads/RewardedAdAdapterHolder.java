/*
 * Pairs a mediation adapter with a new event relay around the rewarded listener;
 * RewardedAdLoadTask later attaches its own callbacks to that relay.
 */
package ads;

@KeepAnnotation
public final class RewardedAdAdapterHolder {
    public final MediationAdapter adapter;
    public final RewardedAdEventRelay eventRelay;

    public RewardedAdAdapterHolder(MediationAdapter adapter, RewardedAdEventListener rewardedListener) {
        this.adapter = adapter;
        this.eventRelay = new RewardedAdEventRelay(rewardedListener);
    }
}
