package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder listener that a mediation adapter reports its load result and ad events to. The
 * transaction codes are those of MediationAdapterListenerProxy and AbstractAdListener.
 */
public interface MediationAdapterListener extends IInterface {
    void onAdClicked() throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdImpression() throws RemoteException;

    /** The ad loaded without response metadata. */
    void onAdLoaded() throws RemoteException;

    /** The ad loaded; the metadata carries the adapter's reported value. */
    void onAdLoaded(MediationResponseMetadata metadata) throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAppEvent(String name, String data) throws RemoteException;

    /** A custom template ad reported an event on the named asset. */
    void onRewarded(NativeCustomTemplateAd ad, String assetName) throws RemoteException;

    void onVideoComplete() throws RemoteException;

    void onAdLoadStarted(String adUnitId) throws RemoteException;
}
