/*
 * Receives the content-ad-loaded call from the binder. Code 1 reads a strong binder, turns it into
 * a NativeContentAd (or null), calls onContentAdLoaded, then replies with no exception.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of ContentListener: code 1 carries the loaded ad.
 */
public abstract class ContentAdListenerStub extends BinderStub implements ContentListener {
    public ContentAdListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnContentAdLoadedListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        NativeContentAd ad = null;
        // A null binder leaves the ad null, and the listener is still called with it.
        if (binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
            // An object from this process is used directly; a remote binder is wrapped in
            // NativeContentAdProxy.
            ad = local instanceof NativeContentAd ? (NativeContentAd) local : new NativeContentAdProxy(binder);
        }
        onContentAdLoaded(ad);
        reply.writeNoException();
        return true;
    }
}
