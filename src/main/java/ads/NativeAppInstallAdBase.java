package ads;

/**
 * Public app-install native ad: adds the advertiser and star rating to NativeAd.
 */
@KeepAnnotation
public abstract class NativeAppInstallAdBase extends NativeAd {
    /** Told when an app-install ad has loaded. */
    public interface Listener {
        void onAppInstallAdLoaded(NativeAppInstallAdBase ad);
    }

    public abstract CharSequence getAdvertiser();

    /** Null when the ad has no rating. */
    public abstract Double getStarRating();
}
