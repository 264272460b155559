/*
 * When run, cancels the loader of every future in the mediator's adapterRunners map except
 * keepFuture, compared by identity. With a null keepFuture, every loader is cancelled.
 */
package ads;

final class CancelOthersTask implements Runnable {

  private final ParallelMediator mediator;
  private final AdFuture keepFuture;

  /**
   * Cancels all MediationAdapterRunners except the one whose AdFuture is keepFuture.
   */
  @Override
  public final void run() {
    for (AdFuture<MediationResult> future : mediator.adapterRunners.keySet()) {
      if (future != keepFuture) {
        MediationAdLoader adapterRunner = mediator.adapterRunners.get(future);
        adapterRunner.cancel();
      }
    }
  }

  CancelOthersTask(ParallelMediator mediator, AdFuture keepFuture) {
    this.mediator = mediator;
    this.keepFuture = keepFuture;
  }
}
