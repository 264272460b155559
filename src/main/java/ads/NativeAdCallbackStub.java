/*
 * Receives the unified-native-ad-loaded callback over binder. Transaction 1 reads an ad binder,
 * resolves it to a UnifiedNativeAdInterface and passes it to onUnifiedNativeAdLoaded; any other
 * code returns false.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of MediaContentListener: code 1 carries the loaded ad.
 */
public abstract class NativeAdCallbackStub extends BinderStub implements MediaContentListener {
    public NativeAdCallbackStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        UnifiedNativeAdInterface ad = null;
        if (binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
            // A same-process object is used directly, and a remote binder gets a
            // UnifiedNativeAdProxy. A null binder leaves ad null, which is still delivered.
            ad = local instanceof UnifiedNativeAdInterface ? (UnifiedNativeAdInterface) local : new UnifiedNativeAdProxy(binder);
        }
        onUnifiedNativeAdLoaded(ad);
        reply.writeNoException();
        return true;
    }
}
