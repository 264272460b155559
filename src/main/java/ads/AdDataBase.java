package ads;

import java.util.List;

/**
 * Public unified native ad: every asset of a native ad in one type.
 */
@KeepAnnotation
public abstract class AdDataBase {
    /** Told when a unified native ad has loaded. */
    public interface Listener {
        void onUnifiedNativeAdLoaded(AdDataBase ad);
    }

    public abstract String getHeadline();

    public abstract List<NativeAd.NativeAdImage> getImages();

    public abstract String getBody();

    public abstract NativeAd.NativeAdImage getIcon();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    /** Null when the ad has no rating. */
    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract String getDescription();

    public abstract Object getMediaView();

    public abstract VideoController getVideoController();

    /** The wrapped ad choices content, read by the ad view. */
    protected abstract Object getAdChoicesInfo();
}
