/*
 * Stands in as the general ad listener and turns each callback into a queued event for later
 * replay. It also logs the failed and opened cases.
 */
package ads;

final class InterstitialEventAdapter extends AdListenerStub {
  private final AdEventQueue queue;

  InterstitialEventAdapter(AdEventQueue queue) {
    this.queue = queue;
  }

  @Override
  public final void onAdClicked() {
    queue.events.add(new AdClickedEvent());
  }

  @Override
  public final void onAdFailedToLoad(int errorCode) {
    // The error code is captured now so the replay reports the same failure.
    queue.events.add(new AdFailedEvent(errorCode));
    AdLog.d("Pooled interstitial failed to load.");
  }

  @Override
  public final void onAdClosed() {
    queue.events.add(new AdClosedEvent());
  }

  @Override
  public final void onAdOpened() {
    queue.events.add(new AdOpenedEvent());
    AdLog.d("Pooled interstitial loaded.");
  }

  @Override
  public final void onAdLeftApplication() {
    queue.events.add(new AdLeftApplicationEvent());
  }

  @Override
  public final void onAdImpression() {
    queue.events.add(new AdImpressionEvent());
  }

  @Override
  public final void onAdLoaded() {
    queue.events.add(new AdLoadedEvent());
  }
}
