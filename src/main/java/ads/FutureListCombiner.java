/*
 * Runs once per finished future; only the run that brings the shared counter up to total collects
 * all results into the callback.
 */
package ads;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

final class FutureListCombiner implements Runnable {
  private final AtomicInteger completedCount;
  private final int total;
  private final BlockingFuture callback;
  private final List futures;

  FutureListCombiner(AtomicInteger completedCount, int total, BlockingFuture callback, List futures) {
    this.completedCount = completedCount;
    this.total = total;
    this.callback = callback;
    this.futures = futures;
  }

  @Override
  public final void run() {
    // The counter is shared by every instance, so each increment counts one completion; with total
    // 3, the third run sees 3 and combines.
    if (this.completedCount.incrementAndGet() >= total) {
      try {
        this.callback.set(AdWebViewController.collectResults(this.futures));
      } catch (ExecutionException | InterruptedException ex) {
        // On failure the callback is set to null so that anyone waiting on it is released.
        AdLog.logError("Unable to convert list of futures to a future of list", ex);
        this.callback.set(null);
      }
    }
  }
}
