/*
 * Caller-side half of a Binder listener interface that forwards each listener event to the wrapped
 * IBinder. Each method takes a request parcel from obtainRequestParcel and writes any arguments
 * into it in parameter order. It then passes the parcel to transactOneWay under that event's fixed
 * code and reads nothing back. The descriptor string given to BinderProxyBase names the interface,
 * just as the stubs in this package pass their own descriptor to BinderStub.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediationAdapterListenerProxy extends BinderProxyBase implements MediationAdapterListener {
    /**
     * Package-private, so instances are created only inside the ads package by code that already
     * holds the remote IBinder.
     */
    MediationAdapterListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    @Override
    public final void onAdClicked() throws RemoteException {
        // Transaction codes are fixed by the remote interface, not by method order here: 1 click,
        // 2 left application, 3 failed, 4 closed, 5 impression, 6 loaded, 7 loaded with metadata,
        // 8 opened, 9 app event, 10 rewarded, 11 video completed, 12 load started.
        this.transactOneWay(1, this.obtainRequestParcel());
    }

    @Override
    public final void onAdFailedToLoad(int error) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        // The error int is the only payload for code 3, so adding or reordering fields here
        // changes what the receiver of that code must read.
        parcel.writeInt(error);
        this.transactOneWay(3, parcel);
    }

    @Override
    public final void onAdImpression() throws RemoteException {
        this.transactOneWay(5, this.obtainRequestParcel());
    }

    @Override
    public final void onAdLeftApplication() throws RemoteException {
        this.transactOneWay(2, this.obtainRequestParcel());
    }

    @Override
    public final void onAdLoadStarted(String message) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        // The message may be null, because Parcel.writeString accepts null and the reader then
        // gets null back.
        parcel.writeString(message);
        this.transactOneWay(12, parcel);
    }

    @Override
    public final void onAppEvent(String name, String details) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        // Order matters: name goes first and details second, and the receiver must read the two
        // strings in that order.
        parcel.writeString(name);
        parcel.writeString(details);
        this.transactOneWay(9, parcel);
    }

    @Override
    public final void onRewarded(NativeCustomTemplateAd ad, String assetName) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        // The ad goes across as a strong binder reference through ParcelUtils, followed by the
        // asset name string.
        ParcelUtils.writeStrongInterface(parcel, ad);
        parcel.writeString(assetName);
        this.transactOneWay(10, parcel);
    }

    @Override
    public final void onAdLoaded(MediationResponseMetadata metadata) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        // The metadata is sent as a binder under code 7, which keeps this overload apart from the
        // no-argument onAdLoaded that uses code 6.
        ParcelUtils.writeStrongInterface(parcel, metadata);
        this.transactOneWay(7, parcel);
    }

    @Override
    public final void onAdOpened() throws RemoteException {
        this.transactOneWay(8, this.obtainRequestParcel());
    }

    @Override
    public final void onAdClosed() throws RemoteException{
        this.transactOneWay(4, this.obtainRequestParcel());
    }

    @Override
    public final void onVideoComplete() throws RemoteException {
        this.transactOneWay(11, this.obtainRequestParcel());
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        this.transactOneWay(6, this.obtainRequestParcel());
    }
}
