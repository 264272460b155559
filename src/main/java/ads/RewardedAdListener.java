package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder listener of an ad manager for the reward its ad grants.
 */
public interface RewardedAdListener extends IInterface {
    void onRewarded(RewardInfo reward) throws RemoteException;
}
