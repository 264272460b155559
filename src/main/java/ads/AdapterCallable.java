package ads;

import java.util.concurrent.Callable;

/**
 * Runs one adapter loader unless the mediator has been cancelled.
 */
final class AdapterCallable implements Callable {

  private final ParallelMediator mediator;
  private final MediationAdLoader adapterRunner;

  /**
   * Runs an ad adapter.
   */
  private final MediationResult runAdapter() {
    // The cancelled check is made under the mediator's lock so it cannot interleave with cancel().
    // A null return ends up as a null entry in the mediator's results.
    synchronized (mediator.lock) {
      if (mediator.cancelled) {
        return null;
      }
    }

    // Blocks this worker thread while the loader runs, bounded by both limits.
    return adapterRunner.waitForResult(mediator.timeoutMs, mediator.maxWaitMs);
  }

  AdapterCallable(ParallelMediator mediator, MediationAdLoader adapterRunner) {
    this.mediator = mediator;
    this.adapterRunner = adapterRunner;
  }

  @Override
  public final Object call() {
    return runAdapter();
  }
}
