/*
 * Connection callback that, once the cache client connects, submits a ConnectRunnable to fetch the
 * response and links cancellation of the outer future to that job.
 */
package ads;

final class ConnectionTask implements ConnectionClient.ConnectionListener {
  final RemoteHttpAssetsCache cache;

  private final BlockingFuture future;
  private final StringMapParcelable request;

  ConnectionTask(RemoteHttpAssetsCache cache,
      BlockingFuture future, StringMapParcelable request) {
    this.cache = cache;
    this.future = future;
    this.request = request;
  }

  @Override
    public final void onConnected() {
      synchronized (cache.lock) {
        // Only the first connection callback issues the request.
        if (cache.connected) {
          return;
        }
        cache.connected = true;
        HttpAssetsCacheClient assetsCacheClient = this.cache.service;
        // Service is null here when a cancel or a failed call has already cleared it, and then
        // nothing is submitted.
        if (assetsCacheClient == null) {
          return;
        }
        AdFuture<?> connectFuture = AdExecutors.submit(
            new ConnectRunnable(this, assetsCacheClient, future, request));
        // The listener runs on the direct executor, so cancelling the outer future cancels the
        // background call as well.
        future.addListener(
            new CancelPropagator(future, connectFuture), AdExecutorServices.DIRECT_EXECUTOR);
      }
    }

  @Override
  public final void onConnectionSuspended() {
  }
}
