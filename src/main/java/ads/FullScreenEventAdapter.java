package ads;

/**
 * Records full-screen callbacks as queued events; each event class calls the callback that carries
 * its own name.
 */
final class FullScreenEventAdapter extends FullScreenListenerStub {
  private final AdEventQueue queue;

  FullScreenEventAdapter(AdEventQueue queue) {
    this.queue = queue;
  }

  @Override
  public final void onAdClicked() {
    // onAdClicked is queued as AdLoadedFullScreenEvent, which calls onAdClicked when dispatched.
    queue.events.add(new AdLoadedFullScreenEvent());
  }

  @Override
  public final void onAdClosed() {
    // onAdClosed is queued as AdOpenedFullScreenEvent, which calls onAdClosed when dispatched.
    queue.events.add(new AdOpenedFullScreenEvent());
  }

  @Override
  public final void onAdOpened() {
    // onAdOpened is queued as AdClosedFullScreenEvent, which calls onAdOpened when dispatched.
    queue.events.add(new AdClosedFullScreenEvent());
  }

  @Override
  public final void onAdLeftApplication() {
    queue.events.add(new AdLeftFullScreenEvent());
  }

  @Override
  public final void onUserEarnedReward(RewardItem vals) {
    // The reward object is kept and passed to the listener when the event is replayed.
    queue.events.add(new AdRequestFullScreenEvent(vals));
  }

  @Override
  public final void onAdLoaded() {
    queue.events.add(new VideoEndedFullScreenEvent());
  }

  @Override
  public final void onAdFailedToLoad(int errorCode) {
    queue.events.add(new FullScreenFailedEvent(errorCode));
  }

  @Override
  public final void onAdImpression() {
    queue.events.add(new AdImpressionFullScreenEvent());
  }
}
