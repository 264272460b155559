/*
 * Binder interface for seven ad lifecycle callbacks; only onAdFailedToLoad carries data, an
 * integer error code, and each may throw RemoteException across the process boundary.
 */
package ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdListener2 extends IInterface {

    void onAdLeftApplication() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdClosed() throws RemoteException;
}
