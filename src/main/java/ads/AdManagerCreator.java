package ads;

import android.os.IInterface;

/**
 * Binder interface of Google Play services' creator of the SDK's ad objects; each call takes the
 * wrapped context and the client version.
 */
public interface AdManagerCreator extends IInterface {
    AdManager createBannerAdManager(ObjectWrapper context, AdConfigParcel adSize, String adUnitId, AdapterCreator adapterCreator, int clientVersion);

    AdManager createInterstitialAdManager(ObjectWrapper context, AdConfigParcel adSize, String adUnitId, AdapterCreator adapterCreator, int clientVersion);

    AdManager createSearchAdManager(ObjectWrapper context, AdConfigParcel adSize, String adUnitId, int clientVersion);

    AdLoaderBuilder createAdLoaderBuilder(ObjectWrapper context, String adUnitId, AdapterCreator adapterCreator, int clientVersion);

    MobileAdsSettingsManager getMobileAdsSettingsManagerWithClientJarVersion(ObjectWrapper context, int clientVersion);

    RewardedVideoAd createRewardedVideoAd(ObjectWrapper context, AdapterCreator adapterCreator, int clientVersion);

    AdOverlayInterface createAdOverlay(ObjectWrapper activity);
}
