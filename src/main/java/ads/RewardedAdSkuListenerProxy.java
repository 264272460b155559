/*
 * Client-side binder proxy for RewardedAdSkuListener. onSkuReceived is sent one-way under code 1,
 * with the reward item written first and the SKU string after it, so no reply is read.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RewardedAdSkuListenerProxy extends BinderProxyBase implements RewardedAdSkuListener {
    RewardedAdSkuListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.reward.client.IRewardedAdSkuListener");
    }

    @Override
    public final void onSkuReceived(RewardItem rewardItem, String sku) throws RemoteException {
        Parcel request = this.obtainRequestParcel();
        ParcelUtils.writeParcelable(request, rewardItem);
        request.writeString(sku);
        this.transactOneWay(1, request);
    }
}
