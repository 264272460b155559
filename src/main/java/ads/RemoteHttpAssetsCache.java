/*
 * Executes an HTTP request by handing it to a remote cache service over binder and waiting, up to
 * a configured timeout, for a file descriptor holding the response. connect starts a fresh client.
 * Its callbacks, ConnectionTask and ConnectionFailureHandler, share the lock, service and
 * connected fields with ConnectionFuture. The parcel read from the descriptor becomes a
 * NetworkResponse, while a timeout, an interruption or an execution failure yields null.
 */
package ads;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.concurrent.GuardedBy;

@KeepAnnotation
public final class RemoteHttpAssetsCache implements RequestExecutor {
  private final Context context;

  /**
   * Guards service and connected, which the connection callbacks, ConnectRunnable and
   * ConnectionFuture.cancel all read and clear.
   */
  final Object lock = new Object();

  @GuardedBy("mLock")
  HttpAssetsCacheClient service;

  @GuardedBy("mLock")
  boolean connected;

  public RemoteHttpAssetsCache(Context context) {
    this.context = context;
  }

  private final Future<ParcelFileDescriptor> connect(StringMapParcelable request) {
    ConnectionFuture future = new ConnectionFuture(this);
    ConnectionTask task = new ConnectionTask(this, future, request);
    ConnectionFailureHandler onFailed = new ConnectionFailureHandler(this, future);
    // The client is created and connected under the lock, so callbacks that take the lock never
    // see a half-set service.
    synchronized (lock) {
      service = new HttpAssetsCacheClient(context,
          AdGlobals.getLooper(), task, onFailed);
      service.connect();
      return future;
    }
  }

  @Override
  public final NetworkResponse executeRequest(HttpRequest<?> httpRequest) throws AdLoadException {
    StringMapParcelable request = StringMapParcelable.fromMap(httpRequest);
    long timeout = MobileAds.getAdOverlayProvider()
        .getValue(AppSettings2.REMOTE_CACHE_TIMEOUT_MS).intValue();
    long startTime = AdGlobals.getClock().currentTimeMillis();
    try {
      ParcelFileDescriptor fileDescriptor =
          connect(request).get(timeout, TimeUnit.MILLISECONDS);
      AdOptionsParcelable response = new ParcelFileReader(fileDescriptor)
          .readParcelable(AdOptionsParcelable.CREATOR);
      // When this flag is set, the response is rejected with an AdLoadException carrying its
      // label.
      if (response.enabled) {
        throw new AdLoadException(response.label);
      }
      // Header names and values are parallel arrays, and a length mismatch yields null rather than
      // a partial map.
      if (response.names.length != response.values.length) {
        return null;
      }
      HashMap<String, String> headers = new HashMap<String, String>();
      for (int i = 0; i < response.names.length; i++) {
        headers.put(response.names[i], response.values[i]);
      }
      return new NetworkResponse(
          response.count,
          response.payload,
          headers,
          response.muted,
          response.timestamp);
    } catch (InterruptedException e) {
      return null;
    } catch (ExecutionException e) {
      return null;
    } catch (TimeoutException e) {
      return null;
    } finally {
      // Elapsed time is logged on every exit path, including thrown exceptions.
      long endTime = AdGlobals.getClock().currentTimeMillis();
      AdLog.d(new StringBuilder(52).append(
          "Http assets remote cache took ").append(endTime - startTime).append(
          "ms").toString());
    }
  }
}
