/*
 * Records each incoming app event in the shared queue instead of delivering it immediately.
 */
package ads;

final class AppEventAdapter extends AbstractAppEventListener {
  private final AdEventQueue queue;

  AppEventAdapter(AdEventQueue queue) {
    this.queue = queue;
  }

  @Override
  public final void onAppEvent(String name, String info) {
    queue.events.add(new ads.AppEvent(name, info));
  }
}
