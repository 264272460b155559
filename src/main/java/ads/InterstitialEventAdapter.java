package ads;

/**
 * Records interstitial callbacks as queued events to be replayed later.
 */
final class InterstitialEventAdapter extends AdListenerStub {
  private final AdEventQueue queue;

  InterstitialEventAdapter(AdEventQueue queue) {
    this.queue = queue;
  }

  @Override
  public final void onAdClicked() {
    // onAdClicked is queued as AdLoadedEvent, which calls onAdClicked when dispatched.
    queue.events.add(new AdLoadedEvent());
  }

  @Override
  public final void onAdFailedToLoad(int errorCode) {
    queue.events.add(new AdFailedEvent(errorCode));
    AdLog.d("Pooled interstitial failed to load.");
  }

  @Override
  public final void onAdClosed() {
    // onAdClosed is queued as AdOpenedEvent, which calls onAdClosed when dispatched.
    queue.events.add(new AdOpenedEvent());
  }

  @Override
  public final void onAdOpened() {
    // onAdOpened is queued as AdClosedEvent, which calls onAdOpened when dispatched.
    queue.events.add(new AdClosedEvent());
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
    // onAdLoaded is queued as VideoEndedEvent, which calls onAdLoaded when dispatched.
    queue.events.add(new VideoEndedEvent());
  }
}
