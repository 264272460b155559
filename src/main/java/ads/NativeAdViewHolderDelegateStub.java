/*
 * Receiving side of the view-holder delegate. A subclass implements the three callbacks, and
 * dispatchTransaction routes each incoming code to one of them. asInterface turns a raw binder
 * into a callable object.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NativeAdViewHolderDelegateStub extends BinderStub implements NativeAdCallbacks {
    public NativeAdViewHolderDelegateStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegate");
    }

    public static NativeAdCallbacks asInterface(IBinder iBinder) {
        if (iBinder == null) {
            // A null binder gives null, not a proxy.
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegate");
        // A same-process object registered under the descriptor is returned as is, so local calls
        // skip parceling; only other binders get a proxy.
        if (localInterface instanceof NativeAdCallbacks) {
            return (NativeAdCallbacks) localInterface;
        }
        return new NativeAdViewHolderDelegateProxy(iBinder);
    }

    @Override // ads.BinderStub
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            case 1:
                // The view argument is rebuilt from the request's binder by the ObjectWrapper
                // factory.
                attachView(ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            case 2:
                release();
                parcel2.writeNoException();
                return true;
            case 3:
                detachView(ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            default:
                // Unknown codes return false, marking the transaction as not handled here.
                return false;
        }
    }
}
