/*
 * Records each click as a VideoClickEvent in the shared queue.
 */
package ads;

final class VideoAdapter extends AdClickListenerStub {
  private final AdEventQueue queue;

  VideoAdapter(AdEventQueue queue) {
    this.queue = queue;
  }

  @Override
  public final void onAdClicked() {
    queue.events.add(new VideoClickEvent());
  }
}
