package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of UnconfirmedClickListener: code 1 sends the asset name, code 2 the cancellation.
 */
final class UnconfirmedClickListenerProxy extends BinderProxyBase implements UnconfirmedClickListener {
    UnconfirmedClickListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
    }

    @Override
    public final void onUnconfirmedClickReceived(String assetName) throws RemoteException {
        Parcel request = obtainRequestParcel();
        request.writeString(assetName);
        transactOneWay(1, request);
    }

    @Override
    public final void onUnconfirmedClickCancelled() throws RemoteException {
        transactOneWay(2, obtainRequestParcel());
    }
}
