/*
 * Future for the cache response whose cancel first disconnects and clears the cache's service
 * under its lock, then applies normal cancellation.
 */
package ads;

import android.os.Binder;
import android.os.ParcelFileDescriptor;

final class ConnectionFuture extends BlockingFuture<ParcelFileDescriptor> {
  private final RemoteHttpAssetsCache cache;

  ConnectionFuture(RemoteHttpAssetsCache cache) {
    this.cache = cache;
  }

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    synchronized (cache.lock) {
      // The null check skips teardown when ConnectRunnable or an earlier cancel has already done
      // it.
      if (cache.service != null) {
        cache.service.disconnect();
        cache.service = null;
        Binder.flushPendingCommands();
      }
    }
    return super.cancel(mayInterruptIfRunning);
  }
}
