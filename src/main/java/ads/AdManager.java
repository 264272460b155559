/*
 * Lists the binder calls used to drive one ad slot: lifecycle calls, loading state, the listeners
 * it reports to and settings such as size and ad unit id, most of them set and read back through
 * get and set pairs.
 */
package ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of an ad manager, which loads and shows the ads of one banner, interstitial or
 * search slot.
 */
public interface AdManager extends IInterface {
    /**
     * Every method here except loadAd declares RemoteException, so each caller has to handle a
     * failing binder call.
     */
    void destroy() throws RemoteException;

    /**
     * The frame is returned inside an ObjectWrapper, the same wrapper the creator receives
     * contexts in.
     */
    ObjectWrapper getAdFrame() throws RemoteException;

    boolean isReady() throws RemoteException;

    boolean isLoading() throws RemoteException;

    /**
     * Declared without RemoteException so the refresh task can call it directly.
     */
    boolean loadAd(ParcelableAdRequest request);

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void stopLoading() throws RemoteException;

    void cancelRefresh() throws RemoteException;

    void retryLoad() throws RemoteException;

    void setListener(AdListener2 listener) throws RemoteException;

    AdListener2 getListener() throws RemoteException;

    void setAdListener(RewardedVideoAdListener listener) throws RemoteException;

    void setAdClickListener(AdClickListener listener) throws RemoteException;

    void setAppEventListener(IAppEventListener listener) throws RemoteException;

    IAppEventListener getAppEventListener() throws RemoteException;

    /**
     * The size is read through getAdSizeParcel but written through setAdSize, both as
     * AdConfigParcel.
     */
    AdConfigParcel getAdSizeParcel() throws RemoteException;

    void setAdSize(AdConfigParcel adSize) throws RemoteException;

    AdChoicesInfo getVideoController() throws RemoteException;

    Bundle getMediationExtras() throws RemoteException;

    String getAdUnitId() throws RemoteException;

    void setAdUnitId(String adUnitId) throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    String getAdRequestId() throws RemoteException;

    void setCustomData(CustomData customData) throws RemoteException;

    void setImageListener(ImageListener listener) throws RemoteException;

    void setIntParcel(IntParcel intParcel) throws RemoteException;

    void setAdSizeParcel2(AdSizeParcel2 adSizeParcel) throws RemoteException;

    void setMediaInfo(MediaInfo mediaInfo) throws RemoteException;

    void setAdService(AdServiceInterface adService) throws RemoteException;

    /**
     * Unlike the other setters, this one takes a string value along with the callback.
     */
    void setAdCallback(AdCallbackInterface callback, String value) throws RemoteException;

    /**
     * The last two take plain flags rather than parcels or listeners.
     */
    void setManualImpressionsEnabled(boolean enabled) throws RemoteException;

    void setAutoRefreshEnabled(boolean enabled) throws RemoteException;
}
