/*
 * Binder interface for rewarded video mediation callbacks. Every method except onAppEvent carries
 * the ad's ObjectWrapper. MediationRewardedAdListenerProxy encodes each method as a numbered
 * one-way transaction, and MediationRewardedAdListenerStub decodes those numbers back into these
 * calls.
 */
package ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMediationRewardedAdListener extends IInterface {
    void onAdClicked(ObjectWrapper adClosedWrapper) throws RemoteException;

    void onAdClosed(ObjectWrapper adClosedWrapper) throws RemoteException;

    /**
     * The int is the adapter's error code.
     */
    void onAdFailedToLoad(ObjectWrapper adClosedWrapper, int i) throws RemoteException;

    /**
     * The int is the adapter's error code for the failed show.
     */
    void onAdFailedToShow(ObjectWrapper adClosedWrapper, int i) throws RemoteException;

    void onAdLeftApplication(ObjectWrapper adClosedWrapper) throws RemoteException;

    void onAdLoaded(ObjectWrapper adClosedWrapper) throws RemoteException;

    void onAdOpened(ObjectWrapper adClosedWrapper) throws RemoteException;

    void onAdShown(ObjectWrapper adClosedWrapper) throws RemoteException;

    void onAppEvent(Bundle adClosedBundle) throws RemoteException;

    void onRewarded(ObjectWrapper adClosedWrapper, RewardInfo rewardInfo) throws RemoteException;

    void onVideoCompleted(ObjectWrapper adClosedWrapper) throws RemoteException;

    void onVideoStarted(ObjectWrapper adClosedWrapper) throws RemoteException;
}
