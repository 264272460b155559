/*
 * Client side of the ad listener binder interface: each callback obtains a request parcel from the
 * base class, writes any argument, and sends it with transactOneWay under a fixed code without
 * reading a reply. The codes are clicked 1, failed-to-load 2, closed 3, opened 4, left-application
 * 5, loaded 6 and impression 7, and they must stay equal to the cases in AdListenerStub or calls
 * reach the wrong callback.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdListenerProxy extends BinderProxyBase implements AdListener2 {
    AdListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final void onAdLeftApplication() throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        transactOneWay(5, obtainRequestParcel);
    }

    @Override
    public final void onAdClicked() throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        transactOneWay(1, obtainRequestParcel);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // The error code is the only payload; AdListenerStub reads it back with a single readInt
        // for code 2, so writing anything before it would shift the value.
        obtainRequestParcel.writeInt(errorCode);
        transactOneWay(2, obtainRequestParcel);
    }

    @Override
    public final void onAdImpression() throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        transactOneWay(7, obtainRequestParcel);
    }

    @Override
    public final void onAdOpened() throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        transactOneWay(4, obtainRequestParcel);
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        transactOneWay(6, obtainRequestParcel);
    }

    @Override
    public final void onAdClosed() throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        transactOneWay(3, obtainRequestParcel);
    }
}
