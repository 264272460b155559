package ads;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

/**
 * Receives the events of a native adapter: the mapped ad it loaded, and the clicks and
 * impressions it reports for it; RemoteNativeAdListener relays them to the SDK.
 */
public interface NativeEventListener {
    void onNativeAdLoaded(MediationNativeAdapter adapter, NativeAdBase mappedAd);

    void onUnifiedAdLoaded(MediationNativeAdapter adapter, NativeAdData mapper);

    void onCustomTemplateAdLoaded(CustomTemplateAd templateAd);

    void onNativeAdFailedToLoad(int errorCode);

    void onNativeAdOpened();

    void onNativeAdClosed();

    void onNativeAdLeftApplication();

    void onNativeAdClicked();

    void onAdImpression();

    /** A click on the named asset of a custom template ad. */
    void onClick(CustomTemplateAd templateAd, String assetName);
}
