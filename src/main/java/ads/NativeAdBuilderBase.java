/*
 * Turns incoming binder transactions on the ad loader builder interface into calls on the abstract
 * AdLoaderBuilder methods. dispatchTransaction switches on the transaction code. Code 1 builds an
 * ad loader and returns its binder. Codes 2 to 10 read listener binders or parcelables from data
 * and pass them to setters. Any other code returns false, leaving it to the base stub. Listeners
 * other than the ad listener are resolved only through queryLocalInterface, so they come out null
 * unless a local object is registered under the descriptor.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of AdLoaderBuilder. Listeners are taken from binders of this process only; a remote
 * binder gives a null listener, except for the ad listener, which has a proxy.
 */
public abstract class NativeAdBuilderBase extends BinderStub implements AdLoaderBuilder {
    private static final String PREFIX = "com.google.android.gms.ads.internal.formats.client.";

    public NativeAdBuilderBase() {
        super("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
    }

    /**
     * Gives null both for a null binder and for a binder with no local interface under the
     * descriptor.
     */
    private static IInterface local(IBinder binder, String descriptor) {
        return binder == null ? null : binder.queryLocalInterface(descriptor);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                AdLoader loader = createAdLoader();
                // Code 1 writes its own reply and returns at once because the loader binder must
                // follow the no-exception marker; the other handled codes break to the shared
                // reply at the end.
                reply.writeNoException();
                reply.writeStrongBinder(loader == null ? null : loader.asBinder());
                return true;
            case 2:
                IBinder binder = data.readStrongBinder();
                IInterface listener = local(binder, "com.google.android.gms.ads.internal.client.IAdListener");
                // A null binder clears the listener. A local AdListener2 is used as is, and any
                // other binder is wrapped in an AdListenerProxy that calls through it.
                setAdListener(binder == null ? null
                        : listener instanceof AdListener2 ? (AdListener2) listener : new AdListenerProxy(binder));
                break;
            case 3:
                setAppInstallListener((AppInstallListener) local(data.readStrongBinder(), PREFIX + "IOnAppInstallAdLoadedListener"));
                break;
            case 4:
                setOnClickListener((OnClickListener) local(data.readStrongBinder(), PREFIX + "IOnClickListener"));
                break;
            case 5:
                // Reads the template id, then the loaded-listener binder, then the click-listener
                // binder, in the order the caller wrote them to the parcel.
                String templateId = data.readString();
                TemplateRenderer renderer = (TemplateRenderer) local(data.readStrongBinder(), PREFIX + "IOnCustomTemplateAdLoadedListener");
                addCustomTemplate(templateId, renderer, (TemplateClickHandler) local(data.readStrongBinder(), PREFIX + "IOnCustomClickListener"));
                break;
            case 6:
                setNativeAdOptions(ParcelUtils.readParcelable(data, ParcelableConfig.CREATOR));
                break;
            case 7:
                setImageListener((ImageListener) local(data.readStrongBinder(), "com.google.android.gms.ads.internal.client.ICorrelationIdProvider"));
                break;
            case 8:
                ContentListener contentListener = (ContentListener) local(data.readStrongBinder(), PREFIX + "IOnContentAdLoadedListener");
                // The listener binder is read before the config parcelable, matching their order
                // in the parcel.
                setContentListener(contentListener, ParcelUtils.readParcelable(data, AdConfigParcel.CREATOR));
                break;
            case 9:
                setAdChoicesListener((AdChoicesListener) local(data.readStrongBinder(), PREFIX + "IAdChoicesListener"));
                break;
            case 10:
                setMediaContentListener((MediaContentListener) local(data.readStrongBinder(), PREFIX + "IOnUnifiedNativeAdLoadedListener"));
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
