/*
 * When run, it passes error code 1 to the rewarded video's listener through onAdFailedToLoad if
 * one is set, and logs a warning if that remote call throws.
 */
package ads;

import android.os.RemoteException;

final class LightweightRewardedVideoFailedNotifier
  implements Runnable
{
  private final LightweightRewardedVideo ad;

  LightweightRewardedVideoFailedNotifier(LightweightRewardedVideo ad)
  {
    this.ad = ad;
  }

  @Override
  public final void run()
  {
    if (ad.listener != null)
      try
      {
        ad.listener.onAdFailedToLoad(1);
        return;
      }
      catch (RemoteException e)
      {
        AdLog.logWarning("Could not notify onRewardedVideoAdFailedToLoad event.", e);
      }
  }
}
