/*
 * Forwards each ClearcutInterface call over a binder: every method takes a parcel stamped with the
 * interface token, writes its arguments in a fixed order, and sends it under its own transaction
 * code through transactOneWay. That call recycles both parcels and rethrows any exception the
 * remote wrote into the reply.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * {@link ClearcutInterface} client-side proxy, produced by
 * {@link ClearcutStub#asInterface(IBinder)}.
 */
public final class ClearcutProxy extends BinderProxyBase implements ClearcutInterface {
    ClearcutProxy(IBinder binder) {
        // This descriptor becomes the interface token. BinderStub.onTransact enforces it for codes
        // up to 16777215, so it must match the service's descriptor.
        super(binder, "com.google.android.gms.ads.clearcut.IClearcut");
    }

    @Override
    public final void flush() throws RemoteException {
        transactOneWay(3, obtainRequestParcel());
    }

    @Override
    public final void setSourceId(int sourceId) throws RemoteException {
        Parcel data = obtainRequestParcel();
        data.writeInt(sourceId);
        transactOneWay(6, data);
    }

    @Override
    public final void logEvent(ObjectWrapper context, String label) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeWrapper(data, context);
        data.writeString(label);
        transactOneWay(2, data);
    }

    @Override
    public final void logBytes(byte[] payload) throws RemoteException {
        Parcel data = obtainRequestParcel();
        data.writeByteArray(payload);
        transactOneWay(5, data);
    }

    @Override
    public final void reset() throws RemoteException {
        Parcel data = obtainRequestParcel();
        // A null array is written as a null marker, so the remote reads back a null array.
        data.writeIntArray(null);
        transactOneWay(4, data);
    }

    @Override
    public final void setEventCode(int eventCode) throws RemoteException {
        Parcel data = obtainRequestParcel();
        data.writeInt(eventCode);
        transactOneWay(7, data);
    }

    @Override
    public final void logEventNow(ObjectWrapper context, String label) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeWrapper(data, context);
        data.writeString(label);
        // Fills a third string slot with null after the label.
        data.writeString(null);
        transactOneWay(8, data);
    }
}
