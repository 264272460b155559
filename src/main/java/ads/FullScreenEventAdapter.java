/*
 * Stands in as a full-screen listener and records each callback as a matching event object in the
 * shared queue. AdEventQueue.dispatch later replays those events against a real ListenerSet.
 */
package ads;

final class FullScreenEventAdapter extends FullScreenListenerStub {
  private final AdEventQueue queue;

  FullScreenEventAdapter(AdEventQueue queue) {
    this.queue = queue;
  }

  @Override
  public final void onAdClicked() {
    queue.events.add(new AdClickedFullScreenEvent());
  }

  @Override
  public final void onAdClosed() {
    queue.events.add(new AdClosedFullScreenEvent());
  }

  @Override
  public final void onAdOpened() {
    queue.events.add(new AdOpenedFullScreenEvent());
  }

  @Override
  public final void onAdLeftApplication() {
    queue.events.add(new AdLeftFullScreenEvent());
  }

  @Override
  public final void onUserEarnedReward(RewardItem vals) {
    // The reward item is stored as given and handed to the full-screen listener at replay.
    queue.events.add(new RewardEarnedFullScreenEvent(vals));
  }

  @Override
  public final void onAdLoaded() {
    queue.events.add(new AdLoadedFullScreenEvent());
  }

  @Override
  public final void onAdFailedToLoad(int errorCode) {
    // The error code is kept so the replayed failure reports the same value.
    queue.events.add(new FullScreenFailedEvent(errorCode));
  }

  @Override
  public final void onAdImpression() {
    queue.events.add(new AdImpressionFullScreenEvent());
  }
}
