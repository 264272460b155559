/*
 * Binder interface with one callback reporting that an ad was clicked.
 */
package ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdClickListener extends IInterface {
    void onAdClicked() throws RemoteException;
}
