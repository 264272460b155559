/*
 * Runnable that, holding the engine's lock, tests NativeAdEngine.access$000 and then either hands
 * the request to access$100 or dispatches it through access$200. The test and the chosen call
 * share one synchronized block.
 */
package ads;

final class AdLoadTask implements Runnable {
  private final NativeAdEngine engine;
  private final ParcelableAdRequest request;

  AdLoadTask(NativeAdEngine engine, ParcelableAdRequest request) {
    this.engine = engine;
    this.request = request;
  }

  @Override
  public final void run() {
    synchronized (engine.lock) {
      if (NativeAdEngine.access$000(engine)) {
        NativeAdEngine.access$100(engine, request);
      } else {
        // Otherwise dispatch the request with a count of one.
        NativeAdEngine.access$200(engine,  request, 1);
      }
    }
  }
}
