package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of NativeAdViewHolderDelegateCreator; code 1 sends the root view, both view maps and
 * the client version.
 */
final class NativeAdViewHolderDelegateCreatorProxy extends BinderProxyBase implements NativeAdViewHolderDelegateCreator {
    NativeAdViewHolderDelegateCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator");
    }

    @Override
    public final IBinder newNativeAdViewHolderDelegate(ObjectWrapper rootView, ObjectWrapper clickViews, ObjectWrapper nonClickViews, int clientVersion) throws RemoteException {
        Parcel request = obtainRequestParcel();
        request.writeStrongBinder(rootView == null ? null : rootView.asBinder());
        request.writeStrongBinder(clickViews == null ? null : clickViews.asBinder());
        request.writeStrongBinder(nonClickViews == null ? null : nonClickViews.asBinder());
        request.writeInt(clientVersion);
        Parcel reply = transactForReply(1, request);
        IBinder result = reply.readStrongBinder();
        reply.recycle();
        return result;
    }
}
