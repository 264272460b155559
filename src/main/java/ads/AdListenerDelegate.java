/*
 * Wraps an AdListener2 and forwards each callback to it unchanged, except that a click may first
 * schedule DelayedAdStart.ACTION on the ActivityUtil handler.
 */
package ads;

import android.os.RemoteException;

import java.util.Random;

final class AdListenerDelegate extends AdListenerStub {
  private final AdListener2 adListener;

  AdListenerDelegate(AdListener2 adListener) {
    this.adListener = adListener;
  }

  @Override
  public final void onAdLeftApplication() throws RemoteException {
    adListener.onAdLeftApplication();
  }

  @Override
  public final void onAdClicked() throws RemoteException {
    // Scheduling is considered only while CapChecker allows it, and the wrapped listener still
    // hears the click either way.
    if (CapChecker.isWithinCaps()) {
      int minDelay = MobileAds.getAdOverlayProvider()
          .getValue(AppSettings2.DELAYED_START_BASE_MS).intValue();
      int maxDelay = MobileAds.getAdOverlayProvider()
          .getValue(AppSettings2.DELAYED_START_JITTER_MS).intValue();
      // A non-positive base or a negative jitter disables retry on the global ad state instead of
      // scheduling anything.
      if (minDelay <= 0 || maxDelay < 0) {
        AdGlobals.getAdState().disableRetry();
      } else {
        // Base delay plus a random jitter of up to maxDelay.
        Random random = new Random();
        // nextInt(maxDelay + 1) spans 0..maxDelay inclusive, so a base of 1000 and a jitter of 500
        // give 1000 to 1500 ms, and a jitter of 0 gives exactly the base.
        long delay = minDelay + random.nextInt(maxDelay + 1);
        ActivityUtil.handler.postDelayed(DelayedAdStart.ACTION, delay);
      }
    }
    adListener.onAdClicked();
  }

  @Override
  public final void onAdFailedToLoad(int errorCode) throws RemoteException {
    adListener.onAdFailedToLoad(errorCode);
  }

  @Override
  public final void onAdImpression() throws RemoteException {
    adListener.onAdImpression();
  }

  @Override
  public final void onAdOpened() throws RemoteException {
    adListener.onAdOpened();
  }

  @Override
  public final void onAdLoaded() throws RemoteException {
    adListener.onAdLoaded();
  }

  @Override
  public final void onAdClosed() throws RemoteException {
    adListener.onAdClosed();
  }
}
