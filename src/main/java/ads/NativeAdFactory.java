package ads;

import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

/**
 * Resolves a mediated native ad on the main thread: the filled adapter must give a native ad
 * mapper or custom template ad, else the result reports no fill (3). The waiting renderer is
 * released in every case.
 */
final class NativeAdFactory {
    private NativeAdFactory() {
    }

    static AdRequestConfig create(MediationResult mediationResult, AdRequestParams requestParams, CountDownLatch latch) {
        try {
            MediationAdapter adapter = mediationResult.adapter;
            boolean hasNativeAd = adapter != null && (adapter.getInterstitialExtras() != null
                    || adapter.getAdapterInfo() != null || adapter.getVideoController() != null
                    || adapter.getNativeExtras() != null);
            ConfigParcel response = requestParams.requestConfig;
            AppSnapshot request = requestParams.request;
            return new AdRequestConfig(request.requestSpec, null, response.labels, hasNativeAd ? -2 : 3,
                    response.extraLabels, response.ids, response.priority, response.startTimeMillis,
                    request.slotId, false, mediationResult.config, adapter, null, requestParams.placement,
                    mediationResult.responseInfo, response.expiryMillis, requestParams.meta,
                    response.timeoutMillis, requestParams.startTime, SystemClock.elapsedRealtime(),
                    response.region, requestParams.extras, null, response.schedule, response.groupIds,
                    response.alternateIds, response.muted, response.options, null, response.blockedNames,
                    response.description, requestParams.trackingInfo, response.strict,
                    requestParams.isSecure, response.reportOnly, response.alerts, response.onDevice,
                    response.token);
        } finally {
            latch.countDown();
        }
    }
}
