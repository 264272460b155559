/*
 * Background job that asks the connected cache service for a file descriptor for the request and
 * completes the shared future with the result.
 */
package ads;

import android.os.Binder;
import android.os.RemoteException;

final class ConnectRunnable implements Runnable {
  private final ConnectionTask connectTask;
  private final HttpAssetsCacheClient service;
  private final BlockingFuture future;
  private final StringMapParcelable request;

  ConnectRunnable(ConnectionTask connectTask,
      HttpAssetsCacheClient service, BlockingFuture future, StringMapParcelable request) {
    this.connectTask = connectTask;
    this.service = service;
    this.future = future;
    this.request = request;
  }

  @Override
  public final void run() {
    ConnectionTask task = this.connectTask;
    HttpAssetsCacheClient client = this.service;
    BlockingFuture p = this.future;
    StringMapParcelable request = this.request;
    try {
      // Call the cache service.
      p.set(client.getService().getFileDescriptor(request));
    } catch (RemoteException e) {
      AdLog.w("Unable to obtain a cache service instance.", e);
      // The future is failed first so a caller waiting on it sees the error, and the connection is
      // torn down afterwards.
      p.setException(e);
      // Teardown runs under the cache lock and only if the service has not already been cleared,
      // the same steps ConnectionFuture.cancel takes. flushPendingCommands then pushes pending
      // binder commands out.
      synchronized (task.cache.lock) {
        if (task.cache.service != null) {
          task.cache.service.disconnect();
          task.cache.service = null;
          Binder.flushPendingCommands();
        }
      }
    }
  }
}
