/*
 * LightweightAdLoader posts this to report a failed load. When run, it sends onAdFailedToLoad(1)
 * to the parent manager's listener if one is set, and logs a warning if that remote call throws.
 */
package ads;

import android.os.RemoteException;

final class LightweightAdLoadFailedNotifier
  implements Runnable
{
  private final LightweightAdLoader loader;

  LightweightAdLoadFailedNotifier(LightweightAdLoader loader)
  {
    this.loader = loader;
  }

  @Override
  public final void run()
  {
    if (loader.parent.listener != null)
      try
      {
        loader.parent.listener.onAdFailedToLoad(1);
        return;
      }
      catch (RemoteException e)
      {
        AdLog.logWarning("Could not notify onAdFailedToLoad event.", e);
      }
  }
}
