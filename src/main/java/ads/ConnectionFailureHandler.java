/*
 * On a failed connection, fails the shared future with a RuntimeException under the cache lock, so
 * the caller waiting on it sees the failure.
 */
package ads;

final class ConnectionFailureHandler implements ConnectionClient.OnConnectedListener {
  private final RemoteHttpAssetsCache cache;
  private final BlockingFuture future;

  ConnectionFailureHandler(RemoteHttpAssetsCache cache, BlockingFuture future) {
    this.cache = cache;
    this.future = future;
  }

  @Override
    public final void onConnectionFailed() {
      synchronized (cache.lock) {
        future.setException(new RuntimeException("Connection failed."));
      }
    }
}
