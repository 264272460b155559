package ads;

/**
 * The public video controller of an ad: stands for the ad's controller binder once the ad has
 * one.
 */
public final class VideoController {
    private final Object lock = new Object();
    private AdChoicesInfo videoController;

    /** Callbacks for the video events of an ad. */
    public abstract static class LifecycleCallbacks {
    }

    /** Attaches the ad's controller binder; null detaches it. */
    public final void setVideoController(AdChoicesInfo videoController) {
        synchronized (this.lock) {
            this.videoController = videoController;
        }
    }

    /** The attached controller binder, or null while none is attached. */
    public final AdChoicesInfo getAdChoicesInfo() {
        synchronized (this.lock) {
            return this.videoController;
        }
    }
}
