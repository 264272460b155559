/*
 * Binder interface for a rewarded video ad. It covers loading, showing, pausing, resuming and
 * destroying the ad, and setters for the user id, both listeners, custom data, wrapped objects and
 * immersive mode. isLoaded, getUserId and getMetadata are the only methods that return a value,
 * and they are also the only ones that do not declare RemoteException.
 */
package ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RewardedVideoAd extends IInterface {
    void pause() throws RemoteException;

    void show() throws RemoteException;

    void setUserId(String userId) throws RemoteException;

    void setSkuListener(RewardedAdSkuListener listener) throws RemoteException;

    void setAdListener(RewardedVideoAdListener adListener) throws RemoteException;

    void loadAd(ParcelableAdInfo adInfo) throws RemoteException;

    void setCustomData(CustomData customData) throws RemoteException;

    void initialize(ObjectWrapper wrapper) throws RemoteException;

    void setImmersiveMode(boolean immersiveMode) throws RemoteException;

    void destroy() throws RemoteException;

    void setContextWrapper(ObjectWrapper wrapper) throws RemoteException;

    boolean isLoaded();

    String getUserId();

    void resume() throws RemoteException;

    Bundle getMetadata();

    void setAppContext(ObjectWrapper context) throws RemoteException;
}
