package ads;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Gathers the signals sent with an ad request: advertising and app set ids, extra bundle values
 * and the JSON signals of the components.
 */
@KeepAnnotation
public final class RequestSignals {
    private static final long WAIT_MILLIS = 1000;

    final JSONObject collect(Context context, ServiceComponents components) throws JSONException {
        JSONObject signals = new JSONObject(components.jsonSignals.toJson().toString());
        AdvertisingIdProvider.AdvertisingIdInfo adIdInfo =
                valueOf(components.adIdService.fetchAdId(context));
        String adId = adIdInfo != null ? adIdInfo.id : valueOf(components.idSupplier.getAdId());
        signals.putOpt("adid", adId);
        if (adIdInfo != null) {
            signals.put("lat", adIdInfo.limitAdTracking ? 1 : 0);
        }
        signals.putOpt("appsetid", valueOf(components.idSupplier.getAppSetId()));
        Bundle extras = valueOf(components.bundleProvider.getBundle());
        if (extras != null) {
            for (String key : extras.keySet()) {
                signals.putOpt(key, JSONObject.wrap(extras.get(key)));
            }
        }
        return signals;
    }

    /**
     * Waits a short while for the value; a value not ready by then, or failed, counts as absent.
     */
    private static <T> T valueOf(Future<T> future) {
        try {
            return future.get(WAIT_MILLIS, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            future.cancel(true);
            return null;
        }
    }
}
