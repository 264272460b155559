package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of TemplateClickHandler: code 1 carries the loaded ad and then the clicked asset name.
 * A custom template ad is only taken from this process, as no proxy for it exists.
 */
public abstract class CustomTemplateAdListenerStub extends BinderStub implements TemplateClickHandler {
    public CustomTemplateAdListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        NativeCustomTemplateAd ad = null;
        if (binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
            ad = local instanceof NativeCustomTemplateAd ? (NativeCustomTemplateAd) local : null;
        }
        onCustomTemplateAdLoaded(ad, data.readString());
        reply.writeNoException();
        return true;
    }
}
