/*
 * Routes binder transactions for a full-screen ad listener to its abstract callbacks, which
 * subclasses implement. dispatchTransaction maps each transaction code to one callback and reads
 * that callback's arguments from the data parcel.
 */
package ads;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub of FullScreenListener; codes 1 to 8 follow the order of its methods.
 */
public abstract class FullScreenListenerStub extends BinderStub implements FullScreenListener {
    public FullScreenListenerStub() {
        super("com.google.android.gms.ads.internal.client.IFullScreenListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only codes 1 to 8 are handled. Code 2 reads an int error code first, and code 8 reads a
        // reward item through RewardListenerStub.
        switch (code) {
            case 1:
                onAdLoaded();
                break;
            case 2:
                onAdFailedToLoad(data.readInt());
                break;
            case 3:
                onAdOpened();
                break;
            case 4:
                onAdClosed();
                break;
            case 5:
                onAdLeftApplication();
                break;
            case 6:
                onAdClicked();
                break;
            case 7:
                onAdImpression();
                break;
            case 8:
                onUserEarnedReward(RewardListenerStub.readRewardItem(data));
                break;
            default:
                // An unknown code returns false without writing a reply, so the transaction counts
                // as unhandled.
                return false;
        }
        // The no-exception reply is written only after the callback returns normally. A
        // RemoteException or runtime exception from a callback skips it.
        reply.writeNoException();
        return true;
    }
}
