/*
 * On a background thread, load parses the mediation config, hands its ad networks to a
 * SequentialMediator and posts a timeout on the main handler that races it. The lock field decides
 * which of the two ends the request, and the reported flag lets only the first outcome reach the
 * listener, always posted to the main thread. Native ads add a step where a main-thread task fills
 * result while load waits on a latch.
 */
package ads;

import android.content.Context;
import android.os.SystemClock;

import org.json.JSONException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Renders a mediated ad response: runs the mediation adapters of the response's config one after
 * another until one fills, within the config's timeout, and reports the outcome once. Mediated
 * native ads are then resolved on the main thread.
 */
@KeepAnnotation
public final class AdRequestState extends AdLoaderBase {
    /**
     * Used when the config gives a timeout of zero or less.
     */
    private static final long DEFAULT_TIMEOUT_MILLIS = 60000;
    /**
     * Guards pendingRequest and reported, which load, cancelLoad, onFailure and deliver share
     * across threads.
     */
    final Object lock = new Object();
    /** Guards the resolved native ad. */
    final Object stateLock = new Object();
    final AppSnapshot request;
    final AdRequestParams requestParams;
    /** The filled mediation result, for resolving a native ad. */
    MediationResult config;
    /** The resolved native ad, set on the main thread. */
    AdRequestConfig result;
    /** The mediation in flight; null once it has answered, failed or timed out. */
    SequentialMediator pendingRequest;
    private final Context context;
    private final AdapterCreator adapterCreator;
    private final RenderResultListener listener;
    private final BridgeConfig bridgeConfig;
    private boolean reported;

    AdRequestState(Context context, AdRequestParams requestParams, AdapterCreator adapterCreator,
                   RenderResultListener listener, BridgeConfig bridgeConfig, AdWebView webView) {
        super((byte) 0);
        this.context = context;
        this.requestParams = requestParams;
        this.request = requestParams.request;
        this.adapterCreator = adapterCreator;
        this.listener = listener;
        this.bridgeConfig = bridgeConfig;
    }

    @Override
    public final void load() {
        MediationResponse settings;
        try {
            // A parse error or a null pointer while reading the config both end the request with
            // code 0.
            settings = new MediationResponse(requestParams.requestConfig.rawData);
        } catch (JSONException | NullPointerException e) {
            onFailure(0, "Could not parse the mediation config: " + e.getMessage());
            return;
        }
        // For example a config timeout of 0 gives 60000 ms and 5000 gives 5000 ms; the same value
        // bounds the mediator and the posted timeout task.
        long timeoutMillis = settings.timeoutMs > 0 ? settings.timeoutMs : DEFAULT_TIMEOUT_MILLIS;
        SequentialMediator mediator = new SequentialMediator(context, request, adapterCreator,
                settings, false, false, request.slotId, settings.adNetworkTimeoutMillis,
                timeoutMillis, bridgeConfig, true);
        synchronized (lock) {
            pendingRequest = mediator;
        }
        ActivityUtil.handler.postDelayed(new ResponseTimeoutTask(this), timeoutMillis);
        // Blocks this background thread until the mediator returns a result.
        MediationResult mediationResult = mediator.mediate(settings.adNetworks);
        synchronized (lock) {
            // Null when the timeout already reported the failure.
            if (pendingRequest == null) {
                return;
            }
            pendingRequest = null;
        }
        if (mediationResult == null || mediationResult.errorCode != 0) {
            // A null result reports code 3; a result carrying its own nonzero code, such as 2,
            // reports that code.
            onFailure(mediationResult == null ? 3 : mediationResult.errorCode,
                    "No mediation adapter filled the ad.");
            return;
        }
        if (request.sizeSpec != null && request.sizeSpec.isNative) {
            deliver(resolveNativeAd(mediationResult, timeoutMillis));
        } else {
            // A filled ad other than native is reported with code -2 and the mediation's config,
            // adapter and response info.
            deliver(createResult(mediationResult, settings, -2));
        }
    }

    /**
     * Builds the native ad on the main thread and waits until its assets are ready.
     */
    private AdRequestConfig resolveNativeAd(MediationResult mediationResult, long timeoutMillis) {
        CountDownLatch latch = new CountDownLatch(1);
        synchronized (stateLock) {
            config = mediationResult;
        }
        ActivityUtil.handler.post(new NativeAdResolveTask(this, latch));
        try {
            // The wait gets its own full timeout, so with 60000 ms a native ad can take up to
            // about 120000 ms in all.
            if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                AdLog.w("Timed out waiting for the native ad.");
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which cancel(true) can set; result is then read as it
            // stands.
            Thread.currentThread().interrupt();
        }
        synchronized (stateLock) {
            // Code 3 when the main-thread task has not set result in time.
            return result != null ? result : createResult(null, null, 3);
        }
    }

    @Override
    public final void cancelLoad() {
        // Under the lock so it cannot race load or onFailure clearing pendingRequest.
        synchronized (lock) {
            if (pendingRequest != null) {
                pendingRequest.cancel();
            }
        }
    }

    /**
     * Reports the failure with its code, unless a result was already reported.
     */
    final void onFailure(int errorCode, String reason) {
        synchronized (lock) {
            // Clearing it makes load return after mediate without reporting a second outcome.
            pendingRequest = null;
        }
        AdLog.w(reason);
        deliver(createResult(null, null, errorCode));
    }

    private void deliver(AdRequestConfig adRequestConfig) {
        synchronized (lock) {
            // Only the first outcome is reported; later successes or failures are dropped here.
            if (reported) {
                return;
            }
            reported = true;
        }
        ActivityUtil.handler.post(() -> listener.onResult(adRequestConfig));
    }

    private AdRequestConfig createResult(MediationResult mediationResult,
                                         MediationResponse settings, int code) {
        // Every result copies the response parcel's fields; only the code and the mediation fields
        // vary, and those are null when no adapter filled.
        ConfigParcel response = requestParams.requestConfig;
        return new AdRequestConfig(request.requestSpec, null, response.labels, code,
                response.extraLabels, response.ids, response.priority, response.startTimeMillis,
                request.slotId, false,
                mediationResult == null ? null : mediationResult.config,
                mediationResult == null ? null : mediationResult.adapter, null, settings,
                mediationResult == null ? null : mediationResult.responseInfo,
                response.expiryMillis, requestParams.meta, response.timeoutMillis,
                requestParams.startTime, SystemClock.elapsedRealtime(), response.region,
                requestParams.extras, null, response.schedule, response.groupIds,
                response.alternateIds, response.muted, response.options, null,
                response.blockedNames, response.description, requestParams.trackingInfo,
                response.strict, requestParams.isSecure, response.reportOnly, response.alerts,
                response.onDevice, response.token);
    }
}
