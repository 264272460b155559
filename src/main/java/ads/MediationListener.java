package ads;

/**
 * Callbacks for a mediated ad's display events, plus any loads that arrive after the first load
 * result.
 */
public interface MediationListener {
    void onAdLeftApplication();

    void onAdImpression();

    void onAdLoaded();

    void onAdOpened();

    void onAdClosed();

    void onRewarded(NativeCustomTemplateAd ad, String rewardType);

    void onAdClicked();

    void onAppEvent(String name, String data);

    void onVideoComplete();
}
