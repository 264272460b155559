/*
 * Carries video controller calls across a binder: Proxy numbers each call 1 to 13 and marshals its
 * argument, dispatchTransaction on the receiving stub decodes the same code into the abstract
 * method, and asInterface picks between the two. Booleans travel as the ints 1 or 0 and callbacks
 * travel as binders, so both sides must keep the same codes and encodings.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub of the video controller: turns transactions 1 to 13 into calls, and hands out a
 * proxy for a remote controller.
 */
public abstract class AdChoicesInfoFactory extends BinderStub implements AdChoicesInfo {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IVideoController";

    public AdChoicesInfoFactory() {
        super(DESCRIPTOR);
    }

    /** A null binder gives null; otherwise the local object or a proxy. */
    public static AdChoicesInfo asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // When the binder belongs to an object in this process that implements the interface,
        // calls go straight to it with no marshalling; otherwise each call becomes a transaction
        // through Proxy.
        return local instanceof AdChoicesInfo ? (AdChoicesInfo) local : new Proxy(binder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: play(); reply.writeNoException(); break;
            case 2: pause(); reply.writeNoException(); break;
            // Any nonzero int counts as true, matching the 1 or 0 that the proxy writes.
            case 3: setMuted(data.readInt() != 0); reply.writeNoException(); break;
            // Each getter writes the success header first and its value second, the order in which
            // the reply is read back. The value is computed before the header, so nothing is
            // written if the call throws.
            case 4: boolean muted = isMuted(); reply.writeNoException(); reply.writeInt(muted ? 1 : 0); break;
            case 5: int state = getPlaybackState(); reply.writeNoException(); reply.writeInt(state); break;
            case 6: float ratio = getAspectRatio(); reply.writeNoException(); reply.writeFloat(ratio); break;
            case 7: float duration = getDuration(); reply.writeNoException(); reply.writeFloat(duration); break;
            case 8: float time = getCurrentTime(); reply.writeNoException(); reply.writeFloat(time); break;
            case 9: boolean autoPlay = isAutoPlay(); reply.writeNoException(); reply.writeInt(autoPlay ? 1 : 0); break;
            case 10: boolean custom = isCustomControlsRequested(); reply.writeNoException(); reply.writeInt(custom ? 1 : 0); break;
            case 11: boolean expand = isClickToExpandEnabled(); reply.writeNoException(); reply.writeInt(expand ? 1 : 0); break;
            case 12:
                setCallbacks(VideoLifecycleCallbacksBase.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 13:
                VideoLifecycleCallbacks callbacks = getCallbacks();
                reply.writeNoException();
                // A null callback is sent as a null binder rather than dereferenced.
                reply.writeStrongBinder(callbacks == null ? null : callbacks.asBinder());
                break;
            default:
                return false;
        }
        return true;
    }

    /** A remote video controller; codes match dispatchTransaction. */
    private static final class Proxy extends BinderProxyBase implements AdChoicesInfo {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }

        /**
         * Sends a request with no arguments and returns the reply, which the caller must recycle.
         */
        private Parcel call(int code) {
            return transactForReply(code, obtainRequestParcel());
        }

        private boolean readBoolean(int code) {
            Parcel reply = call(code);
            // Decodes a boolean the way the stub encodes it, nonzero as true, and recycles the
            // reply only after the read.
            boolean value = reply.readInt() != 0;
            reply.recycle();
            return value;
        }

        private float readFloat(int code) {
            Parcel reply = call(code);
            float value = reply.readFloat();
            reply.recycle();
            return value;
        }

        /**
         * Commands without a result still get a reply, which is recycled at once.
         */
        @Override public final void play() { call(1).recycle(); }
        @Override public final void pause() { call(2).recycle(); }

        @Override
        public final void setMuted(boolean muted) {
            Parcel data = obtainRequestParcel();
            data.writeInt(muted ? 1 : 0);
            transactForReply(3, data).recycle();
        }

        @Override public final boolean isMuted() { return readBoolean(4); }

        @Override
        public final int getPlaybackState() {
            Parcel reply = call(5);
            int state = reply.readInt();
            reply.recycle();
            return state;
        }

        @Override public final float getAspectRatio() { return readFloat(6); }
        @Override public final float getDuration() { return readFloat(7); }
        @Override public final float getCurrentTime() { return readFloat(8); }
        @Override public final boolean isAutoPlay() { return readBoolean(9); }
        @Override public final boolean isCustomControlsRequested() { return readBoolean(10); }
        @Override public final boolean isClickToExpandEnabled() { return readBoolean(11); }

        @Override
        public final void setCallbacks(VideoLifecycleCallbacks callbacks) {
            Parcel data = obtainRequestParcel();
            // A null callback goes out as a null binder; the stub hands whatever binder arrives to
            // VideoLifecycleCallbacksBase.asInterface.
            data.writeStrongBinder(callbacks == null ? null : callbacks.asBinder());
            transactForReply(12, data).recycle();
        }

        @Override
        public final VideoLifecycleCallbacks getCallbacks() {
            Parcel reply = call(13);
            // The binder is read out of the reply before the reply is recycled.
            VideoLifecycleCallbacks callbacks = VideoLifecycleCallbacksBase.asInterface(reply.readStrongBinder());
            reply.recycle();
            return callbacks;
        }
    }
}
