/*
 * Binder endpoint for ad responses: transaction code 1 reads one ConfigParcel, passes it to the
 * subclass's onEvent, then writes an empty success reply.
 */
package ads;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub receiving the response parcel of an ad request (code 1).
 */
@KeepAnnotation
public abstract class ConfigListener extends BinderStub {
    public ConfigListener() {
        super("com.google.android.gms.ads.internal.request.IAdResponseListener");
    }

    public abstract void onEvent(ConfigParcel configParcel);

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Any other code returns false, which reports the transaction as not handled here.
        if (code != 1) {
            return false;
        }
        onEvent(ParcelUtils.readParcelable(data, ConfigParcel.CREATOR));
        reply.writeNoException();
        return true;
    }
}
