/*
 * Client-side binder proxy that forwards activity lifecycle events to a remote overlay, each under
 * its own transaction code. Most calls are one-way, so they return without waiting.
 * isBackButtonEnabled and onSaveInstanceState are the only two that block for a reply, and each
 * recycles that reply when done. Where a call has arguments, they are written into the request
 * parcel in the order the remote side reads them.
 */
package ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdOverlayProxy extends BinderProxyBase implements AdOverlayInterface {
    AdOverlayProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactOneWay(10, obtainRequestParcel());
    }

    @Override
    public final void onBackPressed() throws RemoteException {
        transactOneWay(9, obtainRequestParcel());
    }

    @Override
    public final void onStop() throws RemoteException {
        transactOneWay(5, obtainRequestParcel());
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Request code, then result code, then the intent: the receiving side reads them back in
        // this same sequence.
        obtainRequestParcel.writeInt(i);
        obtainRequestParcel.writeInt(i2);
        ParcelUtils.writeParcelable(obtainRequestParcel, intent);
        transactOneWay(12, obtainRequestParcel);
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, bundle);
        transactOneWay(1, obtainRequestParcel);
    }

    @Override
    public final void setOverlayListener(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeWrapper(obtainRequestParcel, objectWrapper);
        transactOneWay(13, obtainRequestParcel);
    }

    @Override
    public final void onStart() throws RemoteException {
        transactOneWay(2, obtainRequestParcel());
    }

    @Override
    public final void onPause() throws RemoteException {
        transactOneWay(4, obtainRequestParcel());
    }

    @Override
    public final void onResume() throws RemoteException {
        transactOneWay(3, obtainRequestParcel());
    }

    @Override
    public final boolean isBackButtonEnabled() {
        // Transaction 11 waits for a reply and returns the boolean read from it.
        Parcel transactForReply = transactForReply(11, obtainRequestParcel());
        boolean readBoolean = ParcelUtils.readBoolean(transactForReply);
        transactForReply.recycle();
        return readBoolean;
    }

    @Override
    public final void onRestart() throws RemoteException {
        transactOneWay(8, obtainRequestParcel());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, bundle);
        Parcel transactForReply = transactForReply(6, obtainRequestParcel);
        // A nonzero int in the reply means a bundle follows, and it is read into the caller's
        // bundle in place; a zero leaves that bundle as it was.
        if (transactForReply.readInt() != 0) {
            bundle.readFromParcel(transactForReply);
        }
        transactForReply.recycle();
    }

    @Override
    public final void onUserLeaveHint() throws RemoteException {
        transactOneWay(7, obtainRequestParcel());
    }
}
