package ads;

/**
 * Receives the events of a banner adapter; RemoteNativeAdListener relays them to the SDK.
 */
public interface BannerEventListener {
    void onBannerAdLoaded();

    void onBannerAdFailedToLoad(int errorCode);

    void onBannerAdOpened();

    void onBannerAdClosed();

    void onBannerAdLeftApplication();

    void onBannerAdClicked();

    void onAppEvent(String name, String data);
}
