/*
 * Callbacks through which a native mediation adapter reports lifecycle events, loads of either
 * native asset type, and load failures.
 */
package ads;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public interface NativeMediationListener {
  public void onAdClicked();
  
  public void onAdClosed();
  
  /**
   * Failures come through three overloads: an int code, or a LoadFailure with or without a
   * message.
   */
  public void onAdFailedToLoad(int errorCode);
  
  public void onAdImpression();

  /**
   * Overloaded by asset type; since NativeAdBase and NativeAdData are unrelated, passing null
   * needs a cast.
   */
  public void onAdLoaded(MediationNativeAdapter adapter, NativeAdBase native2);
  
  public void onAdLoaded(MediationNativeAdapter adapter, NativeAdData native2);

  public void onAdLeftApplication();

  public void onAdOpened();

  public void onAdFailedToLoad(LoadFailure errorCode, String message);

  public void onAdFailedToLoad(LoadFailure errorCode);
}
