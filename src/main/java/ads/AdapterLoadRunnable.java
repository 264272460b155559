/*
 * Posted by RewardedAdLoadTask.load when the adapter reports it is already initialized, so
 * loadAdapter runs on the handler's thread with the captured request and adapter.
 */
package ads;

final class AdapterLoadRunnable implements Runnable {
    private final ParcelableAdRequest adResponse;
    private final RewardedAdLoadTask owner;
    private final MediationAdapter adapter;

    @Override
    public final void run() {
        this.owner.loadAdapter(this.adResponse, this.adapter);
    }

    AdapterLoadRunnable(RewardedAdLoadTask owner, ParcelableAdRequest adResponse, MediationAdapter mediationAdapter) {
        this.owner = owner;
        this.adResponse = adResponse;
        this.adapter = mediationAdapter;
    }
}
