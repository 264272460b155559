/*
 * Runnable that, when run, passes the stored message to the handler's handle method.
 */
package ads;

final class DeliverMessageTask implements Runnable {
  private final AdRequestHandler target;
  private final String message;

  DeliverMessageTask(AdRequestHandler target, String message) {
    this.target = target;
    this.message = message;
  }

  @Override
  public final void run() {
    target.handle(message);
  }
}
