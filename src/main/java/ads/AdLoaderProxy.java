/*
 * Client side of the ad loader interface. Queries (ad unit id 2, loading flag 3, mediation name 4)
 * use transactForReply and read the result from the returned parcel; load requests (1 and 5) write
 * their arguments and go through transactOneWay with no reply.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdLoaderProxy extends BinderProxyBase implements AdLoader {
    AdLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final String getAdUnitId() {
        Parcel transactForReply = transactForReply(2, obtainRequestParcel());
        String readString = transactForReply.readString();
        // The value is read before the reply parcel is recycled, because a recycled parcel is
        // handed back to the pool and must not be read again.
        transactForReply.recycle();
        return readString;
    }

    @Override
    public final void loadAd(ParcelableAdRequest parcelableAdRequest) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, parcelableAdRequest);
        transactOneWay(1, obtainRequestParcel);
    }

    @Override
    public final void loadAdWithCount(ParcelableAdRequest parcelableAdRequest, int count) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, parcelableAdRequest);
        // The count goes after the request, matching AdLoaderStub, which reads the parcelable
        // first and then the int.
        obtainRequestParcel.writeInt(count);
        transactOneWay(5, obtainRequestParcel);
    }

    @Override
    public final boolean isLoading() {
        Parcel transactForReply = transactForReply(3, obtainRequestParcel());
        // ParcelUtils decodes the boolean so it matches ParcelUtils.writeBoolean on the stub side.
        boolean readBoolean = ParcelUtils.readBoolean(transactForReply);
        transactForReply.recycle();
        return readBoolean;
    }

    @Override
    public final String getMediationName() {
        Parcel transactForReply = transactForReply(4, obtainRequestParcel());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }
}
