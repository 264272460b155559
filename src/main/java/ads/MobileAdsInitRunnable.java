/*
 * Calls MobileAdsSingleton.getMobileAdsService on whatever thread runs it, so the service gets
 * created and cached in the singleton; the returned service is dropped.
 */
package ads;

import android.content.Context;

public final class MobileAdsInitRunnable
  implements Runnable
{
  private final MobileAdsSingleton mobileAds;
  private final Context appContext;

  public MobileAdsInitRunnable(MobileAdsSingleton instance, Context context)
  {
	mobileAds = instance;
	appContext = context;
  }

  @Override
  public final void run()
  {
	mobileAds.getMobileAdsService(appContext);
  }
}
