/*
 * Timeout task that, under the state's lock, cancels a still-pending request and reports failure
 * code 2.
 */
package ads;

final class ResponseTimeoutTask implements Runnable {
  private final AdRequestState owner;

  ResponseTimeoutTask(AdRequestState owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    Object lock = owner.lock;
    synchronized (lock) {
      // With no pending request there is nothing to time out.
      if (owner.pendingRequest == null) {
        return;
      }
      AdRequestState state = owner;
      // Cancelling comes before the failure report, and both run while the lock is held.
      state.cancel();

      AdRequestState state1 = owner;
      int errorCode = 2;
      String reason = "Timed out waiting for ad response.";
      state1.onFailure(errorCode, reason);
    }
  }
}
