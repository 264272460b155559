/*
 * Server side of the ad loader interface: it decodes each transaction code, calls the matching
 * abstract method, and writes any result into the reply, using the same codes and argument order
 * as AdLoaderProxy.
 */
package ads;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdLoaderStub extends BinderStub implements AdLoader {
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String adUnitId;
        switch (code) {
            case 1:
                loadAd(ParcelUtils.readParcelable(data, ParcelableAdRequest.CREATOR));
                break;
            case 2:
                adUnitId = getAdUnitId();
                // Query cases write the no-exception header before their value and return at once,
                // skipping the shared header after the switch, so each reply gets the header once.
                reply.writeNoException();
                reply.writeString(adUnitId);
                return true;
            case 3:
                boolean isLoading = isLoading();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, isLoading);
                return true;
            case 4:
                adUnitId = getMediationName();
                reply.writeNoException();
                reply.writeString(adUnitId);
                return true;
            case 5:
                // Java evaluates arguments left to right, so the request is read before the count,
                // matching the proxy's write order.
                loadAdWithCount(ParcelUtils.readParcelable(data, ParcelableAdRequest.CREATOR), data.readInt());
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
