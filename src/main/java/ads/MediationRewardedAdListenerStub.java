/*
 * Receiving side of the rewarded listener binder. asInterface turns an IBinder into a listener,
 * and dispatchTransaction decodes codes 1 to 12 into the abstract callbacks that subclasses such
 * as RewardedAdEventRelay implement. The codes and read order mirror
 * MediationRewardedAdListenerProxy.
 */
package ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MediationRewardedAdListenerStub extends BinderStub implements IMediationRewardedAdListener {
    public MediationRewardedAdListenerStub() {
        super("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    }

    public static IMediationRewardedAdListener asInterface(IBinder binder) {
        // A null binder yields a null listener, not a proxy.
        if (binder == null) {
            return null;
        }
        // A binder from the same process that already implements the interface is returned
        // directly, so calls skip parceling; any other binder is wrapped in a proxy.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
        if (queryLocalInterface instanceof IMediationRewardedAdListener) {
            return (IMediationRewardedAdListener) queryLocalInterface;
        }
        return new MediationRewardedAdListenerProxy(binder);
    }

    @Override
    protected final boolean dispatchTransaction(int transactionId, Parcel in, Parcel out, int i) throws RemoteException {
        switch (transactionId) {
            case 1:
                onAdLoaded(ObjectWrapper.ObjectWrapperFactory.asInterface(in.readStrongBinder()));
                break;
            case 2:
                onAdFailedToLoad(ObjectWrapper.ObjectWrapperFactory.asInterface(in.readStrongBinder()), in.readInt());
                break;
            case 3:
                onAdShown(ObjectWrapper.ObjectWrapperFactory.asInterface(in.readStrongBinder()));
                break;
            case 4:
                onAdOpened(ObjectWrapper.ObjectWrapperFactory.asInterface(in.readStrongBinder()));
                break;
            case 5:
                onAdClosed(ObjectWrapper.ObjectWrapperFactory.asInterface(in.readStrongBinder()));
                break;
            case 6:
                onAdClicked(ObjectWrapper.ObjectWrapperFactory.asInterface(in.readStrongBinder()));
                break;
            case 7:
                // The reward parcelable follows the binder and is read with RewardInfo.CREATOR.
                onRewarded(ObjectWrapper.ObjectWrapperFactory.asInterface(in.readStrongBinder()), ParcelUtils.readParcelable(in, RewardInfo.CREATOR));
                break;
            case 8:
                onVideoCompleted(ObjectWrapper.ObjectWrapperFactory.asInterface(in.readStrongBinder()));
                break;
            case 9:
                onAdFailedToShow(ObjectWrapper.ObjectWrapperFactory.asInterface(in.readStrongBinder()), in.readInt());
                break;
            case 10:
                onAdLeftApplication(ObjectWrapper.ObjectWrapperFactory.asInterface(in.readStrongBinder()));
                break;
            case 11:
                onVideoStarted(ObjectWrapper.ObjectWrapperFactory.asInterface(in.readStrongBinder()));
                break;
            case 12:
                // Code 12 carries only a Bundle, with no wrapper binder first.
                onAppEvent(ParcelUtils.readParcelable(in, Bundle.CREATOR));
                break;
            // Unknown codes return false without calling any callback or writing to the reply.
            default:
                return false;
        }
        // Reached only after a callback returns normally; an exception from the callback skips
        // this reply write.
        out.writeNoException();
        return true;
    }
}
