/*
 * Runnable that hands one ad result to its owning loader's listener, posted by
 * NativeAdLoader.load.
 */
package ads;

final class AdDeliveryTask implements Runnable {
  private final NativeAdLoader owner;
  private final AdRequestConfig ad;

  AdDeliveryTask(NativeAdLoader owner, AdRequestConfig ad) {
    this.owner = owner;
    this.ad = ad;
  }

  @Override
  public final void run() {
    owner.listener.onResult(ad);
  }
}
