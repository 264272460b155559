/*
 * Lazily creates one process-wide instance and, on it, one cached ad service. Both getters
 * synchronize on the same static lock, so concurrent first calls build each object only once.
 */
package ads;

import android.content.Context;

import javax.annotation.concurrent.GuardedBy;

@KeepAnnotation
public final class MobileAdsSingleton
{
  public static final Object lock;

  @GuardedBy("sLock")
  private static MobileAdsSingleton instance;

  public MobileAdsSettingsManager settingsProvider;

  private AdLoadMarker mobileAdsServiceImpl;

  private MobileAdsSingleton() {}

  public static MobileAdsSingleton getInstance()
  {
    synchronized (lock) {
      if (instance == null) {
        instance = new MobileAdsSingleton();
      }
      MobileAdsSingleton singleton = instance;
      return singleton;
    }
  }

  /**
   * The first call builds a RewardedVideoAd through AdFactory and wraps it in a RewardedAdLoader.
   * Later calls return that same object and ignore their context argument.
   */
  public final AdLoadMarker getMobileAdsService(Context context)
  {
    synchronized (lock)
    {
      if (mobileAdsServiceImpl != null)
      {
        return mobileAdsServiceImpl;
      }
      // The signal goes only to this RewardedVideoCreator.
      CompletionSignal completionSignal = new CompletionSignal();
      AdFactory adFactory = MobileAds.getAdFactory();
      RewardedVideoAd rewardedVideoAd = AdFactory.createRewardedVideoAd(context, false, new RewardedVideoCreator(adFactory, context, completionSignal));

      mobileAdsServiceImpl = new RewardedAdLoader(context, rewardedVideoAd);
      AdLoadMarker adLoadMarker = mobileAdsServiceImpl;
      return adLoadMarker;
    }
  }


  static
  {
    lock = new Object();
  }
}
