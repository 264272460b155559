package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of NativeAdViewDelegateCreator; code 1 sends both views and the client version.
 */
final class NativeAdViewDelegateCreatorProxy extends BinderProxyBase implements NativeAdViewDelegateCreator {
    NativeAdViewDelegateCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
    }

    @Override
    public final IBinder newNativeAdViewDelegate(ObjectWrapper adView, ObjectWrapper overlayFrame, int clientVersion) throws RemoteException {
        Parcel request = obtainRequestParcel();
        request.writeStrongBinder(adView == null ? null : adView.asBinder());
        request.writeStrongBinder(overlayFrame == null ? null : overlayFrame.asBinder());
        request.writeInt(clientVersion);
        Parcel reply = transactForReply(1, request);
        IBinder result = reply.readStrongBinder();
        reply.recycle();
        return result;
    }
}
