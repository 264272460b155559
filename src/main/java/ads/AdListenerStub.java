/*
 * Server side of the ad listener interface: it maps each incoming transaction code to one abstract
 * callback that subclasses implement, mirroring the codes AdListenerProxy sends.
 */
package ads;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdListenerStub extends BinderStub implements AdListener2 {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    protected final boolean dispatchTransaction(int transactionTag, Parcel request, Parcel reply, int flags) throws RemoteException {
        switch (transactionTag) {
            case 1:
                onAdClicked();
                break;
            case 2:
                onAdFailedToLoad(request.readInt());
                break;
            case 3:
                onAdClosed();
                break;
            case 4:
                onAdOpened();
                break;
            case 5:
                onAdLeftApplication();
                break;
            case 6:
                onAdLoaded();
                break;
            case 7:
                onAdImpression();
                break;
            // Unknown codes return false without touching the reply, so the caller can treat them
            // as unhandled.
            default:
                return false;
        }
        // Every handled code shares this empty success reply, since none of the callbacks return a
        // value.
        reply.writeNoException();
        return true;
    }
}
