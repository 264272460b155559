/*
 * Binder callback interface that receives a reward item together with a SKU string.
 */
package ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface RewardedAdSkuListener extends IInterface {
    void onSkuReceived(RewardItem rewardItem, String sku) throws RemoteException;
}
