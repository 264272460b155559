/*
 * Binder interface describing a reward as a type string and an integer amount.
 */
package ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface RewardItem extends IInterface {
    String getType() throws RemoteException;

    int getAmount() throws RemoteException;
}
