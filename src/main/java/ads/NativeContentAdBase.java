package ads;

import java.util.List;

/**
 * Public content native ad: its assets.
 */
@KeepAnnotation
public abstract class NativeContentAdBase {
    /** Told when a content ad has loaded. */
    public interface Listener {
        void onContentAdLoaded(NativeContentAdBase ad);
    }

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract CharSequence getStore();

    public abstract List<NativeAd.NativeAdImage> getImages();

    public abstract NativeAd.NativeAdImage getMainImage();

    public abstract VideoController getVideoController();

    /** The remote icon object, wrapped; read by the ad view. */
    protected abstract Object getIcon();
}
