package ads;

/**
 * Finishes the task when the ad request could not be obtained.
 */
final class AdResponseFailureCallback implements FailListener {

  /**
   * Task to complete when the request cannot be obtained.
   */
  private final AdRequestClientTask task;

  AdResponseFailureCallback(AdRequestClientTask task) {
    this.task = task;
  }

  @Override
  public final void onFailure() {
    // The listener is not notified on this path; the task is only completed.
    task.onComplete();
  }
}
