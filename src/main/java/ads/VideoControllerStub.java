/*
 * Local video controller that supports only callback registration. Each playback or state query
 * (play, pause, mute, duration, aspect ratio and the others) throws RemoteException at once, so
 * callers must handle failure on every such call. setCallbacks and getCallbacks share one field
 * under a private lock.
 */
package ads;

import android.os.RemoteException;

public final class VideoControllerStub extends AdChoicesInfoFactory {
    /**
     * A private monitor, so outside code that synchronizes on this instance cannot block the
     * callback setter and getter.
     */
    private final Object lock = new Object();
    /**
     * Volatile, plus both accessors locking, makes a callbacks object set on one thread visible to
     * readers on others. The field stays null until setCallbacks is first called.
     */
    private volatile VideoLifecycleCallbacks callbacks;

    @Override
    public final int getPlaybackState() throws RemoteException {
        // No state is tracked, so a query fails with an exception rather than returning a default
        // value such as zero.
        throw new RemoteException();
    }

    @Override
    public final boolean isAutoPlay() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void play() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void pause() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void setCallbacks(VideoLifecycleCallbacks callbacks) {
        synchronized (this.lock) {
            this.callbacks = callbacks;
        }
    }

    @Override
    public final void setMuted(boolean muted) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getAspectRatio() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final VideoLifecycleCallbacks getCallbacks() {
        synchronized (this.lock) {
            return this.callbacks;
        }
    }

    @Override
    public final boolean isCustomControlsRequested() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getDuration() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getCurrentTime() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isClickToExpandEnabled() throws RemoteException {
        throw new RemoteException();
    }
}
