/*
 * A rewarded video ad that never loads or shows. loadAd logs a warning and posts
 * LightweightRewardedVideoFailedNotifier to ActivityUtil.handler. The other methods do nothing or
 * return false, null or an empty Bundle. setAdListener is the only setter that keeps its input.
 */
package ads;

import android.os.Bundle;

public final class LightweightRewardedVideo extends RewardedVideoAdBase
{
  

  @Override
  public final void show()
  {
  }

  @Override
  public final boolean isLoaded()
  {
    return false;
  }

  @Override
  public final void pause()
  {
  }

  @Override
  public final Bundle getMetadata()
  {
    // A fresh Bundle on every call, never null.
    return new Bundle();
  }

  @Override
  public final void setCustomData(CustomData customData)
  {
  }

  @Override
  public final void initialize(ObjectWrapper wrapper)
  {
  }

  @Override
  public final void resume()
  {
  }

  @Override
  public final void setAppContext(ObjectWrapper wrapper)
  {
  }

  @Override
  public final void setAdListener(RewardedVideoAdListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void setImmersiveMode(boolean immersive)
  {
  }

  @Override
  public final void setSkuListener(RewardedAdSkuListener listener)
  {
  }



  @Override
  public final void setUserId(String userId)
  {
  }

  @Override
  public final void destroy()
  {
  }

  @Override
  public final String getUserId()
  {
    return null;
  }

  @Override
  public final void setContextWrapper(ObjectWrapper wrapper)
  {
  }

  /**
   * Read by the failure notifier when it runs, so a listener set after loadAd but before the
   * posted task runs still gets the failure.
   */
  RewardedVideoAdListener listener;
@Override
	public final void loadAd(ParcelableAdInfo adInfoParcel) {
		// This returns nothing, so a caller sees the failure only through the listener.
		AdLog.logWarning("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
		ActivityUtil.handler.post(new LightweightRewardedVideoFailedNotifier(this));
 
}
}
