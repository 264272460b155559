/*
 * Binder interface for an ad loader: two string queries, a loading-state flag, and two load
 * requests taking a parcelable ad request.
 */
package ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdLoader extends IInterface {
    String getAdUnitId();

    String getMediationName();

    boolean isLoading();

    void loadAd(ParcelableAdRequest adConfig) throws RemoteException;

    void loadAdWithCount(ParcelableAdRequest adConfig, int count) throws RemoteException;
}
