/*
 * Decodes listener transactions: each code from 1 to 12 reads its arguments from the data parcel,
 * calls the matching listener method on the subclass, then writes an empty success reply.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub of MediationAdapterListener: turns the codes sent by MediationAdapterListenerProxy
 * back into listener calls. Metadata and template ads are taken from binders of this process
 * only; a remote binder gives null.
 */
public abstract class AbstractAdListener extends BinderStub implements MediationAdapterListener {
    public AbstractAdListener() {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    /**
     * A null binder yields null without a lookup. A local object of another type fails the
     * instanceof checks at the call sites, so callers get null in both cases.
     */
    private static IInterface local(IBinder binder, String descriptor) {
        return binder == null ? null : binder.queryLocalInterface(descriptor);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                onAdClicked();
                break;
            case 2:
                onAdLeftApplication();
                break;
            case 3:
                // Code 3 carries one int, the error code, which is passed through unchanged.
                onAdFailedToLoad(data.readInt());
                break;
            case 4:
                onAdClosed();
                break;
            case 5:
                onAdImpression();
                break;
            case 6:
                onAdLoaded();
                break;
            case 7:
                IInterface metadata = local(data.readStrongBinder(),
                        "com.google.android.gms.ads.internal.mediation.client.IMediationResponseMetadata");
                onAdLoaded(metadata instanceof MediationResponseMetadata ? (MediationResponseMetadata) metadata : null);
                break;
            case 8:
                onAdOpened();
                break;
            case 9:
                // Java evaluates arguments left to right, so the first string read becomes the
                // first argument, and the sender must write the strings in that order.
                onAppEvent(data.readString(), data.readString());
                break;
            case 10:
                IInterface ad = local(data.readStrongBinder(),
                        "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                // The binder is read before the string, in the order the two values sit in the
                // parcel; swapping the reads would misparse both.
                onRewarded(ad instanceof NativeCustomTemplateAd ? (NativeCustomTemplateAd) ad : null, data.readString());
                break;
            case 11:
                onVideoComplete();
                break;
            case 12:
                onAdLoadStarted(data.readString());
                break;
            default:
                // Unknown codes leave the reply untouched and report that this stub did not handle
                // the transaction.
                return false;
        }
        // No listener method returns a value, so the reply holds only the success header.
        reply.writeNoException();
        return true;
    }
}
