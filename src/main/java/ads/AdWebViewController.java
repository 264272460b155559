package ads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Assembles a native ad from the ad body of a request: reads its JSON and template id and gives
 * the ad result that carries them to the native ad manager. Its tasks load native web views,
 * deliver stored ads and collect asset futures.
 */
final class AdWebViewController implements Callable<AdRequestConfig> {
    final Context context;
    final AdRequester adSource;
    final GestureHandler adSignals;
    final AdRequestParams adConfig;
    final BridgeConfig adDelegate;

    AdWebViewController(Context context, AdRequester adSource, ContextInfoProvider contextInfo,
            GestureHandler adSignals, AdRequestParams adConfig, BridgeConfig adDelegate) {
        this.context = context;
        this.adSource = adSource;
        this.adSignals = adSignals;
        this.adConfig = adConfig;
        this.adDelegate = adDelegate;
    }

    /**
     * Gives the result with error code -2 for a body that names a native template (1 content, 2 app
     * install, 3 custom), 0 for a body that is not JSON and 3 for an unknown template.
     */
    @Override
    public final AdRequestConfig call() {
        JSONObject json = null;
        String templateId = null;
        int errorCode = -2;
        try {
            json = new JSONObject(adConfig.requestConfig.rawData);
            templateId = json.optString("template_id");
            if (!"1".equals(templateId) && !"2".equals(templateId) && !"3".equals(templateId)) {
                AdLog.warn("Unknown native ad template id: " + templateId);
                errorCode = 3;
            }
        } catch (JSONException | NullPointerException e) {
            AdLog.logError("Malformed native JSON response.", e);
            errorCode = 0;
        }
        ConfigParcel config = adConfig.requestConfig;
        // Built like the web renderer's result, with the ad JSON as extras and its template id.
        return new AdRequestConfig(adConfig.request.requestSpec, null, config.labels, errorCode,
                config.extraLabels, config.ids, config.priority, config.startTimeMillis,
                adConfig.request.slotId, false, null, null, null, adConfig.placement, null,
                config.expiryMillis, adConfig.meta, config.timeoutMillis, adConfig.startTime,
                config.lastUpdateMillis, config.region, json, null, config.schedule, config.groupIds,
                config.alternateIds, config.muted, config.options, templateId, config.blockedNames,
                config.description, adConfig.trackingInfo, config.strict, adConfig.isSecure,
                config.reportOnly, config.alerts, config.onDevice, config.token);
    }

    /** Completes output with the asset's JSON, or with null when it is missing or malformed. */
    final void handleAsset(AssetContainer output, String asset) {
        try {
            output.value.set(new JSONObject(asset));
        } catch (JSONException | NullPointerException e) {
            AdLog.logError("Malformed native asset JSON.", e);
            output.value.set(null);
        }
    }

    /** The values of the futures, in order; all of them are done when this is called. */
    static List<Object> collectResults(List<? extends Future<?>> futures) throws ExecutionException, InterruptedException {
        List<Object> results = new ArrayList<>();
        for (Future<?> future : futures) {
            results.add(future.get());
        }
        return results;
    }
}
