package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub of the video lifecycle callbacks; codes 1 start, 2 end, 3 play complete, 4 pause,
 * 5 mute, as in {@link VideoLifecycleCallbacksProxy}.
 */
public abstract class VideoLifecycleCallbacksBase extends BinderStub implements VideoLifecycleCallbacks {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks";

    public VideoLifecycleCallbacksBase() {
        super(DESCRIPTOR);
    }

    /** A null binder gives null; otherwise the local object or a proxy. */
    public static VideoLifecycleCallbacks asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof VideoLifecycleCallbacks
                ? (VideoLifecycleCallbacks) local : new VideoLifecycleCallbacksProxy(binder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: onVideoStart(); break;
            case 2: onVideoEnd(); break;
            case 3: onVideoPlayComplete(); break;
            case 4: onVideoPause(); break;
            case 5: onVideoMute(data.readInt() != 0); break;
            default: return false;
        }
        reply.writeNoException();
        return true;
    }
}
