/*
 * Receives a rewarded video ad's listener calls over Binder and turns each transaction code into a
 * call of the matching listener method, left abstract for subclasses. Code 5 carries a reward item
 * binder, which readRewardItem resolves to an in-process item or a proxy, and code 7 carries the
 * int error code. Handled codes get an empty no-exception reply, and any other code returns false.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub of RewardedVideoAdListener; codes 1 to 8 follow the order of its methods.
 */
public abstract class RewardListenerStub extends BinderStub implements RewardedVideoAdListener {
    public RewardListenerStub() {
        super("com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdListener");
    }

    /** Reads a reward item binder: the local item, or a proxy to a remote one. */
    static RewardItem readRewardItem(Parcel data) {
        IBinder binder = data.readStrongBinder();
        // A null binder gives onUserEarnedReward a null item.
        if (binder == null) {
            return null;
        }
        // When the item lives in this process its local object is used directly; otherwise calls
        // go through a proxy over the binder.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.reward.client.IRewardItem");
        return local instanceof RewardItem ? (RewardItem) local : new RewardItemProxy(binder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                onAdLoaded();
                break;
            case 2:
                onAdOpened();
                break;
            case 3:
                onVideoStarted();
                break;
            case 4:
                onAdClosed();
                break;
            case 5:
                onUserEarnedReward(readRewardItem(data));
                break;
            case 6:
                onAdLeftApplication();
                break;
            case 7:
                onAdFailedToLoad(data.readInt());
                break;
            case 8:
                onVideoEnded();
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
