/*
 * Turns incoming binder transactions into calls to onAppInstallAdLoaded. Code 1 reads the ad's
 * binder and wraps it so the subclass receives a NativeAppInstallAd. Any other code returns false
 * untouched.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of AppInstallListener: code 1 carries the loaded ad.
 */
public abstract class AppInstallAdListenerStub extends BinderStub implements AppInstallListener {
    public AppInstallAdListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        NativeAppInstallAd ad = null;
        if (binder != null) {
            // In the same process the binder hands back its own NativeAppInstallAd; otherwise a
            // proxy forwards calls across the binder. A null binder leaves ad null.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
            ad = local instanceof NativeAppInstallAd ? (NativeAppInstallAd) local : new NativeAppInstallAdProxy(binder);
        }
        onAppInstallAdLoaded(ad);
        // The reply gets a no-exception status only after the listener returns.
        reply.writeNoException();
        return true;
    }
}
