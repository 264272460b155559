package ads;

/**
 * Receives the events of an interstitial adapter; RemoteNativeAdListener relays them to the SDK.
 */
public interface InterstitialEventListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdFailedToLoad(int errorCode);

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();

    void onInterstitialAdLeftApplication();

    void onInterstitialAdClicked();
}
