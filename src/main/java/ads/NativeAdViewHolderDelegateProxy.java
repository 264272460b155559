/*
 * Client-side binder proxy for the view-holder delegate. Each call builds a request parcel from
 * the base class and writes the wrapped view as a strong binder when there is one. It then sends
 * the parcel through transactOneWay, so no reply is read and nothing is returned.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeAdViewHolderDelegateProxy extends BinderProxyBase implements NativeAdCallbacks {
    NativeAdViewHolderDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegate");
    }

    @Override // ads.NativeAdCallbacks
    public final void release() throws RemoteException {
        transactOneWay(2, obtainRequestParcel());
    }

    @Override // ads.NativeAdCallbacks
    public final void attachView(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeStrongInterface(obtainRequestParcel, objectWrapper);
        // Codes 1, 2 and 3 must match the stub's switch, or the remote side would run the wrong
        // callback.
        transactOneWay(1, obtainRequestParcel);
    }

    @Override // ads.NativeAdCallbacks
    public final void detachView(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeStrongInterface(obtainRequestParcel, objectWrapper);
        transactOneWay(3, obtainRequestParcel);
    }
}
