/*
 * Records each reward callback as a RewardEvent in the shared queue for later replay.
 */
package ads;

final class RewardEventAdapter extends RewardedAdListenerStub {
  private final AdEventQueue queue;

  RewardEventAdapter(AdEventQueue queue) {
    this.queue = queue;
  }

  @Override
  public final void onRewarded(RewardInfo reward) {
    queue.events.add(new RewardEvent(reward));
  }
}
