/*
 * loadAd is the only method with an effect: it logs a warning, posts
 * LightweightInterstitialFailedNotifier to ActivityUtil.handler and returns false. The notifier
 * reads listener when it runs, so a setListener call made after loadAd still receives the failure
 * if it happens before the posted task runs.
 */
package ads;

import android.os.Bundle;

/**
 * Interstitial for the lightweight SDK: never ready or loading, getters return null or an empty
 * bundle, setters are ignored except setListener.
 */
public final class LightweightInterstitial extends AbstractAdView
{
	

  @Override
  public final boolean isReady()
  {
    return false;
  }


  @Override
  public final ObjectWrapper getAdFrame()
  {
	  return null;
  }

 
  @Override
  public final boolean isLoading()
  {
    return false;
  }

 
  @Override
  public final void retryLoad()
  {
  }

 
  @Override
  public final AdConfigParcel getAdSizeParcel()
  {
    return null;
  }

  
  @Override
  public final AdChoicesInfo getVideoController()
  {
    return null;
  }

  
  @Override
  public final IAppEventListener getAppEventListener()
  {
    return null;
  }

  
  @Override
  public final String getAdUnitId()
  {
    return null;
  }

  
  @Override
  public final String getMediationAdapterClassName()
  {
    return null;
  }

  
  @Override
  public final String getAdRequestId()
  {
    return null;
  }

  
  @Override
  public final Bundle getMediationExtras()
  {
    // A new Bundle on each call, so a caller can modify it without affecting later calls.
    return new Bundle();
  }

  
  @Override
  public final AdListener2 getListener()
  {
    return null;
  }

  
  @Override
  public final void stopLoading()
  {
  }

  
  @Override
  public final void setAdUnitId(String adUnitId)
  {
  }

  
  @Override
  public final void setAdListener(RewardedVideoAdListener listener)
  {
  }

  @Override
  public final void setAdSize(AdConfigParcel adSize)
  {
  }

  
  @Override
  public final void setAdClickListener(AdClickListener listener)
  {
  }


  
  /**
   * The only setter that keeps its input; setAdListener and setAdClickListener leave this field
   * untouched.
   */
  @Override
  public final void setListener(AdListener2 listener)
  {
    this.listener = listener;
  }

  
  @Override
  public final void setCustomData(CustomData customData)
  {
  }

  
  @Override
  public final void setAppEventListener(IAppEventListener listener)
  {
  }

  
  @Override
  public final void setImageListener(ImageListener listener)
  {
  }

  @Override
  public final void setIntParcel(IntParcel intParcel)
  {
  }

  
  @Override
  public final void setAdSizeParcel2(AdSizeParcel2 adSizeParcel)
  {
  }

  
  @Override
  public final void setMediaInfo(MediaInfo mediaInfo)
  {
  }

  
  @Override
  public final void setAdService(AdServiceInterface adService)
  {
  }

  
  @Override
  public final void setAdCallback(AdCallbackInterface callback, String value)
  {
  }

  
  @Override
  public final void setManualImpressionsEnabled(boolean enabled)
  {
  }

  
  @Override
  public final void setAutoRefreshEnabled(boolean enabled)
  {
  }

  /**
   * These lifecycle calls have nothing to act on because this class never holds an ad.
   */
  @Override
  public final void destroy(){}
  @Override
  public final void cancelRefresh(){}
  @Override
  public final void pause(){}
  @Override
  public final void resume(){}


/**
 * Package-private so that LightweightInterstitialFailedNotifier can read it; when it is null, the
 * failure goes unreported.
 */
AdListener2 listener;
@Override
public final boolean loadAd(ParcelableAdRequest request) {
	// The caller gets false right away, and the failure arrives later through the posted notifier
	// with error code 1.
	AdLog.logWarning("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
	ActivityUtil.handler.post(new LightweightInterstitialFailedNotifier(this));
	return false;
}

}
