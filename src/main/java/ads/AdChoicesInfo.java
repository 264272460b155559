package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The video controller of an ad, local or across a binder: playback commands and state, and the
 * video lifecycle callbacks.
 */
public interface AdChoicesInfo extends IInterface {

    void play() throws RemoteException;

    void pause() throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;

    boolean isMuted() throws RemoteException;

    int getPlaybackState() throws RemoteException;

    float getAspectRatio() throws RemoteException;

    float getDuration() throws RemoteException;

    float getCurrentTime() throws RemoteException;

    boolean isAutoPlay() throws RemoteException;

    boolean isCustomControlsRequested() throws RemoteException;

    boolean isClickToExpandEnabled() throws RemoteException;

    void setCallbacks(VideoLifecycleCallbacks callbacks) throws RemoteException;

    VideoLifecycleCallbacks getCallbacks() throws RemoteException;
}
