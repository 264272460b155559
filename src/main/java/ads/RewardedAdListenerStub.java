/*
 * Receives a rewarded ad listener's Binder calls: code 1 unparcels a RewardInfo with its CREATOR
 * and passes it to onRewarded, then writes an empty no-exception reply, while any other code
 * returns false.
 */
package ads;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub of RewardedAdListener: code 1 carries the reward parcel.
 */
public abstract class RewardedAdListenerStub extends BinderStub implements RewardedAdListener {
    public RewardedAdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IRewardedAdListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onRewarded(ParcelUtils.readParcelable(data, RewardInfo.CREATOR));
        reply.writeNoException();
        return true;
    }
}
