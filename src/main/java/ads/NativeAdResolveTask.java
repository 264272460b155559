/*
 * Builds an ad result from a state holder's config and request params under the holder's lock,
 * handing the latch on to NativeAdFactory.create.
 */
package ads;

import java.util.concurrent.CountDownLatch;

final class NativeAdResolveTask implements Runnable {
  private final AdRequestState holder;
  private final CountDownLatch latch;

  NativeAdResolveTask(AdRequestState holder, CountDownLatch latch) {
    this.holder = holder;
    this.latch = latch;
  }

  @Override
  public final void run() {
    synchronized (holder.stateLock) {
      holder.result = NativeAdFactory.create(holder.config, holder.requestParams, latch);
    }
  }
}
