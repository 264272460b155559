/*
 * Runs an ad fetch on a background executor and waits up to 60 seconds for its result. It then
 * posts the result, or a fallback config carrying an error code, to the listener as an
 * AdDeliveryTask. load blocks the calling thread while it waits. cancelLoad may run on another
 * thread and cancels whichever future load last stored, with lock guarding that field.
 */
package ads;

import android.content.Context;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@KeepAnnotation
public final class NativeAdLoader extends AdLoaderBase {
  private final Object lock;
  private final AdRequestParams request;
  private final ConfigParcel adConfig;
  private final AdWebViewController fetcher;
  /**
   * Package-private so AdDeliveryTask can call it during delivery.
   */
  final RenderResultListener listener;
  /**
   * Written and read under lock; null until load first submits.
   */
  private Future<AdRequestConfig> nativeAdFuture;

  public NativeAdLoader(Context context, AdRequester adRequester, AdRequestParams request,
      GestureHandler watermarkController, RenderResultListener listener,
      BridgeConfig bridgeConfig) {
    this(
        request,
        listener,
        new AdWebViewController(
            context,
            adRequester,
            new ContextInfoProvider(context),
            watermarkController,
            request,
            bridgeConfig));
  }

  private NativeAdLoader(AdRequestParams request, RenderResultListener listener,
      AdWebViewController fetcher) {
    this.lock = new Object();
    this.request = request;
    this.adConfig = request.requestConfig;
    this.listener = listener;
    this.fetcher = fetcher;
  }

  @Override
  public final void load() {
    // Stays 0 on execution failure, interruption or cancellation; a timeout sets 2.
    int errorCode = 0;
    AdRequestConfig response = null;
    try {
      synchronized (lock) {
        nativeAdFuture = AdExecutors.submitCallable(fetcher);
      }

      response = nativeAdFuture.get(60000L, TimeUnit.MILLISECONDS);
      // Reaches the fallback only if the fetch itself returned null.
      errorCode = -2;
    } catch (TimeoutException e) {
      AdLog.log("Timed out waiting for native ad.");
      errorCode = 2;
      // Interrupts the still-running fetch so it stops after load gives up.
      nativeAdFuture.cancel(true);
    } catch (ExecutionException | InterruptedException | CancellationException e) {
      // errorCode stays 0
    }

    AdRequestConfig adResponse;
    if (response != null) {
      adResponse = response;
    } else {

      // Fallback filled from the request's own fields, with errorCode telling the listener why no
      // fetched result exists.
      adResponse = new AdRequestConfig(request.request.requestSpec, null,
          null, errorCode, null,
          null, adConfig.priority, adConfig.startTimeMillis,
          request.request.slotId, false, null, null,
          null, null, null, adConfig.expiryMillis,
          request.meta, adConfig.timeoutMillis, request.startTime, adConfig.lastUpdateMillis,
          adConfig.region, request.extras, null,
          null,
          null,
          null, request.requestConfig.muted,
          request.requestConfig.options, null, null,
          adConfig.description, request.trackingInfo, request.requestConfig.strict, false,
          request.requestConfig.reportOnly, null, request.requestConfig.onDevice,
          request.requestConfig.token);
    }

    // Posting runs the listener on the handler's thread, not the thread that blocked in get.
    ActivityUtil.handler.post(new AdDeliveryTask(this, adResponse));
  }

  @Override
  public final void cancelLoad() {
    synchronized (lock) {
      if (nativeAdFuture != null) {
        nativeAdFuture.cancel(true);
      }
    }
  }
}
