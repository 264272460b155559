/*
 * Callbacks for a rewarded ad's load, display, reward and video progress; onAdRewarded receives
 * the reward's type and amount.
 */
package ads;

public interface RewardListener {
  public void onAdLoaded();

  public void onAdFailedToLoad(int errorCode);

  public void onAdOpened();

  public void onAdRewarded(RewardItem2 reward);
  
  public void onAdClosed();

  public void onAdLeftApplication();
  
  public void onVideoStarted();
  
  public void onVideoCompleted();
}
