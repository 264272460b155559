/*
 * Posted to ActivityUtil.handler by RewardedAdLoadTask.load when the adapter is not yet
 * initialized; it initializes the adapter with the task's wrapped context, the request, the task's
 * event relay and ad unit id.
 */
package ads;

import android.os.RemoteException;

final class AdapterInitRunnable implements Runnable {
    private final MediationAdapter adapter;
    private final ParcelableAdRequest adResponse;
    private final RewardedAdEventRelay holder;
    private final RewardedAdLoadTask owner;

    @Override
    public final void run() {
        try {
            this.adapter.initialize(ObjectWrappers.wrap(this.owner.context), this.adResponse, null, this.holder, this.owner.adUnitId);
        } catch (RemoteException e) {
            String str = "Fail to initialize adapter ";
            String valueOf = String.valueOf(this.owner.adapterClassName);
            AdLog.error(valueOf.length() != 0 ? str.concat(valueOf) : new String(str), e);
            this.owner.onLoadError(0);
        }
    }

    AdapterInitRunnable(RewardedAdLoadTask owner, MediationAdapter mediationAdapter, ParcelableAdRequest adResponse, RewardedAdEventRelay holder) {
        this.owner = owner;
        this.adapter = mediationAdapter;
        this.adResponse = adResponse;
        this.holder = holder;
    }
}
