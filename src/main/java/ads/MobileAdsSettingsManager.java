package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the process-wide mobile ads settings: initialisation, app settings by app
 * id, app volume and mute.
 */
public interface MobileAdsSettingsManager extends IInterface {
    /**
     * Initialises the settings manager.
     */
    void play() throws RemoteException;

    /**
     * Fetches the app settings of the app id; the wrapped runnable runs once they are in.
     */
    void load(String appId, ObjectWrapper wrapper) throws RemoteException;

    void load(ObjectWrapper wrapper, String source) throws RemoteException;

    boolean isPlaying() throws RemoteException;

    float getVolume() throws RemoteException;

    void setVolume(float volume) throws RemoteException;

    void setSource(String source) throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;
}
