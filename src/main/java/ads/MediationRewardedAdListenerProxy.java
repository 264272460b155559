/*
 * Client-side proxy that turns each listener call into a Parcel and sends it one-way over the
 * wrapped IBinder. It uses the same descriptor and the codes 1 to 12 that
 * MediationRewardedAdListenerStub.dispatchTransaction decodes, so a code or a write order changed
 * here must change there too. The base class supplies obtainRequestParcel and transactOneWay.
 */
package ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediationRewardedAdListenerProxy extends BinderProxyBase implements IMediationRewardedAdListener {
    /**
     * Built by the stub's asInterface for binders without a local implementation; the descriptor
     * string matches the stub's exactly.
     */
    MediationRewardedAdListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    }

    @Override
    public final void onAdClosed(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // The wrapper goes as a strong binder; the stub reads code 5 back as onAdClosed.
        ParcelUtils.writeStrongBinder(obtainRequestParcel, objectWrapper);
        transactOneWay(5, obtainRequestParcel);
    }

    @Override
    public final void onAppEvent(Bundle adClosedBundle) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Code 12 carries only the Bundle, with no wrapper, and the stub reads it with
        // Bundle.CREATOR.
        ParcelUtils.writeParcelable(obtainRequestParcel, adClosedBundle);
        transactOneWay(12, obtainRequestParcel);
    }

    @Override
    public final void onAdLoaded(ObjectWrapper adClosedWrapper) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Code 1 is decoded as onAdLoaded, which the event relay forwards to its loadListener.
        ParcelUtils.writeStrongBinder(obtainRequestParcel, adClosedWrapper);
        transactOneWay(1, obtainRequestParcel);
    }

    @Override
    public final void onAdFailedToLoad(ObjectWrapper wrapper, int i) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeStrongBinder(obtainRequestParcel, wrapper);
        // The error code follows the binder, matching the stub's readStrongBinder-then-readInt
        // order for code 2.
        obtainRequestParcel.writeInt(i);
        transactOneWay(2, obtainRequestParcel);
    }

    @Override
    public final void onRewarded(ObjectWrapper wrapper, RewardInfo reward) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeStrongBinder(obtainRequestParcel, wrapper);
        // The reward is written after the binder, and the stub rebuilds it with RewardInfo.CREATOR
        // under code 7.
        ParcelUtils.writeParcelable(obtainRequestParcel, reward);
        transactOneWay(7, obtainRequestParcel);
    }

    @Override
    public final void onVideoCompleted(ObjectWrapper adClosedWrapper) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Code 8 maps to onVideoCompleted on the receiving side.
        ParcelUtils.writeStrongBinder(obtainRequestParcel, adClosedWrapper);
        transactOneWay(8, obtainRequestParcel);
    }

    @Override
    public final void onVideoStarted(ObjectWrapper adClosedWrapper) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Code 11 maps to onVideoStarted on the receiving side.
        ParcelUtils.writeStrongBinder(obtainRequestParcel, adClosedWrapper);
        transactOneWay(11, obtainRequestParcel);
    }

    @Override
    public final void onAdOpened(ObjectWrapper adClosedWrapper) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Code 4 maps to onAdOpened on the receiving side.
        ParcelUtils.writeStrongBinder(obtainRequestParcel, adClosedWrapper);
        transactOneWay(4, obtainRequestParcel);
    }

    @Override
    public final void onAdLeftApplication(ObjectWrapper adClosedWrapper) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Code 10 maps to onAdLeftApplication on the receiving side.
        ParcelUtils.writeStrongBinder(obtainRequestParcel, adClosedWrapper);
        transactOneWay(10, obtainRequestParcel);
    }

    @Override
    public final void onAdClicked(ObjectWrapper wrapper) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Code 6 maps to onAdClicked on the receiving side.
        ParcelUtils.writeStrongBinder(obtainRequestParcel, wrapper);
        transactOneWay(6, obtainRequestParcel);
    }

    @Override
    public final void onAdShown(ObjectWrapper adClosedWrapper) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Code 3 arrives as onAdShown, which the event relay treats as a load success.
        ParcelUtils.writeStrongBinder(obtainRequestParcel, adClosedWrapper);
        transactOneWay(3, obtainRequestParcel);
    }

    @Override
    public final void onAdFailedToShow(ObjectWrapper wrapper, int i) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeStrongBinder(obtainRequestParcel, wrapper);
        // The error code follows the binder, as for code 2; the stub reads code 9 as
        // onAdFailedToShow.
        obtainRequestParcel.writeInt(i);
        transactOneWay(9, obtainRequestParcel);
    }
}
