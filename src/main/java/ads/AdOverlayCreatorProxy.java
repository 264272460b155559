/*
 * Client-side binder proxy for the overlay creator: createOverlay writes the wrapper, makes
 * transaction 1 and returns the binder from the reply.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;

public final class AdOverlayCreatorProxy extends BinderProxyBase implements AdOverlayCreator2 {
    AdOverlayCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
    }

    @Override
    public final IBinder createOverlay(ObjectWrapper objectWrapper) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeWrapper(obtainRequestParcel, objectWrapper);
        Parcel transactForReply = transactForReply(1, obtainRequestParcel);
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        // The reply parcel is recycled only after the binder has been read from it.
        transactForReply.recycle();
        return readStrongBinder;
    }
}
