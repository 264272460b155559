package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder listener told of a click on a unified native ad that waits for confirmation, and of its
 * cancellation.
 */
public interface UnconfirmedClickListener extends IInterface {
    void onUnconfirmedClickReceived(String assetName) throws RemoteException;

    void onUnconfirmedClickCancelled() throws RemoteException;
}
