package ads;

import java.util.List;

/**
 * Public app-install native ad: its assets, with the advertiser and star rating.
 */
@KeepAnnotation
public abstract class NativeAppInstallAdBase {
    /** Told when an app-install ad has loaded. */
    public interface Listener {
        void onAppInstallAdLoaded(NativeAppInstallAdBase ad);
    }

    public abstract CharSequence getAdvertiser();

    /** Null when the ad has no rating. */
    public abstract Double getStarRating();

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
