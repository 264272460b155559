/*
 * Looks up the entry stored under one key in the ad source's key map and hands it to the callback
 * when run.
 */
package ads;

final class ValueDeliveryTask implements Runnable {
  private final AdWebViewController parent;
  private final BlockingFuture callback;
  private final String key;

  ValueDeliveryTask(AdWebViewController parent, BlockingFuture callback, String key) {
    this.parent = parent;
    this.callback = callback;
    this.key = key;
  }

  @Override
  public final void run() {
    callback.set(parent.adSource.getAdsByKey().get(this.key));
  }
}
