package ads;

/**
 * Public content native ad.
 */
@KeepAnnotation
public abstract class NativeContentAdBase extends NativeAd {
    /** Told when a content ad has loaded. */
    public interface Listener {
        void onContentAdLoaded(NativeContentAdBase ad);
    }
}
