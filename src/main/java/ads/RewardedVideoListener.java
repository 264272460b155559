package ads;

import android.os.Bundle;

import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;

/**
 * Each callback except onInitialized receives the adapter it comes from, so one listener can serve
 * several adapters.
 */
public interface RewardedVideoListener {
  /** Called once initialized. */
  void onInitialized(Bundle bundle);

  void onAdLoaded(MediationRewardedVideoAdAdapter adapter);

  /**
   * The error is given as an int code here rather than as a LoadFailure.
   */
  void onAdFailedToLoad(MediationRewardedVideoAdAdapter adapter, int error);
  
  void onAdClicked(MediationRewardedVideoAdAdapter adapter);
  
  void onAdImpression(MediationRewardedVideoAdAdapter adapter);
  
  void onAdLeftApplication(MediationRewardedVideoAdAdapter adapter);
  
  void onAdOpened(MediationRewardedVideoAdAdapter adapter);

  /** Called when the user has started playing the video. */
  void onVideoStarted(MediationRewardedVideoAdAdapter adapter);

  /** Called when the ad closes. */
  void onAdClosed(MediationRewardedVideoAdAdapter adapter);

  /** Called when the user should be rewarded. */
  void onAdRewarded(MediationRewardedVideoAdAdapter adapter, RewardItem2 reward);
}
