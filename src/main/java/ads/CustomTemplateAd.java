package ads;

/**
 * Public native custom template ad, with the listeners told of its load and of clicks on it.
 */
@KeepAnnotation
public interface CustomTemplateAd {
    String getTemplateId();

    /** Told of a click on the named asset of a custom template ad. */
    interface Listener {
        void onCustomTemplateAdLoaded(CustomTemplateAd ad, String assetName);
    }

    /** Told when a custom template ad has loaded. */
    interface Callback {
        void onCustomTemplateAdLoaded(CustomTemplateAd ad);
    }
}
