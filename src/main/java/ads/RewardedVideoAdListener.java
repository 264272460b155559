package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder listener of a rewarded video ad: load result, display, video and reward events.
 */
public interface RewardedVideoAdListener extends IInterface {
    void onAdLoaded() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onVideoStarted() throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onUserEarnedReward(RewardItem rewardItem) throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onVideoEnded() throws RemoteException;
}
