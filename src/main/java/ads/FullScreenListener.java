package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder listener of a full-screen ad: load result, display and click events, and the reward the
 * user earned.
 */
public interface FullScreenListener extends IInterface {
    void onAdLoaded() throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onUserEarnedReward(RewardItem reward) throws RemoteException;
}
