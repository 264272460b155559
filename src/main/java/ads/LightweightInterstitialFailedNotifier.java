/*
 * LightweightInterstitial.loadAd posts this Runnable. It reports onAdFailedToLoad(1) to the
 * interstitial's listener if one is set, and logs a warning instead of throwing when that remote
 * call fails.
 */
package ads;

import android.os.RemoteException;

final class LightweightInterstitialFailedNotifier
  implements Runnable
{
  private final LightweightInterstitial ad;

  LightweightInterstitialFailedNotifier(LightweightInterstitial ad)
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
        AdLog.logWarning("Could not notify onAdFailedToLoad event.", e);
      }
  }
}
