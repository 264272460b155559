/*
 * Runs as a listener on the outer future. When that future ended by cancellation, it cancels the
 * background connect future and allows interruption, so the pending service call is abandoned too.
 */
package ads;

import java.util.concurrent.Future;

/**
 * Propagates all the this.future cancelled events to the
 * connect future.
 */
final class CancelPropagator implements Runnable {
  private final BlockingFuture future;
  private final Future connectFuture;

  CancelPropagator(BlockingFuture future, Future connectFuture) {
    this.future = future;
    this.connectFuture = connectFuture;
  }

  @Override
  public final void run() {
    BlockingFuture future = this.future;
    Future connectFuture = this.connectFuture;
    if (future.isCancelled()) {
      connectFuture.cancel(true);
    }
  }
}
