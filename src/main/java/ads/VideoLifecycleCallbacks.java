package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Video lifecycle events sent to whoever listens to a video controller.
 */
public interface VideoLifecycleCallbacks extends IInterface {

    void onVideoStart() throws RemoteException;

    void onVideoEnd() throws RemoteException;

    void onVideoPlayComplete() throws RemoteException;

    void onVideoPause() throws RemoteException;

    void onVideoMute(boolean mute) throws RemoteException;
}
