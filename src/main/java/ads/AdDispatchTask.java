/*
 * Runnable that, while holding the engine's lock, passes its stored request and count to
 * NativeAdEngine.access$200, so the call never overlaps other code synchronized on that lock.
 */
package ads;

final class AdDispatchTask implements Runnable {
  private final NativeAdEngine engine;
  private final ParcelableAdRequest request;
  private final int count;

  AdDispatchTask(NativeAdEngine engine, ParcelableAdRequest request, int count) {
    this.engine = engine;
    this.request = request;
    this.count = count;
  }

  @Override
  public final void run() {
    synchronized (engine.lock) {
      NativeAdEngine.access$200(engine, request, count);
    }
  }
}
