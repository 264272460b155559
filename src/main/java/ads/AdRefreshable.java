package ads;

/**
 * An ad that can be refreshed in place while it is visible; otherwise its loader loads the
 * request again.
 */
abstract class AdRefreshable {
    AdManager adLoader;

    abstract boolean isAdVisible(ParcelableAdRequest request);

    abstract void refreshAd(ParcelableAdRequest request);
}
