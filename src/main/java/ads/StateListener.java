package ads;

/**
 * Callback interface for when state changes occur to an ad.
 */
public interface StateListener {
  /**
   * Called when an ad is opened.
   */
  void onAdOpened();

  /**
   * Called when the ad is closed.
   */
  void onAdClosed();

  /**
   * Called when the app is left for another application.
   */
  void onAdLeftApplication();

  /**
   * Called when an ad is successfully loaded.
   */
  void onAdLoaded();

  /**
   * Called when an ad request failed.
   *
   * @param errorCode the error code that occurred.
   */
  void onAdFailedToLoad(int errorCode);

  /**
   * Called when an impression is recorded for an ad.
   */
  void onAdImpression();
}
