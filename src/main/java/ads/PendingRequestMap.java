package ads;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "/loadAd" handler: holds the future of each request sent to the engine by request id and
 * completes it with the engine's reply.
 */
final class PendingRequestMap implements JsEventListener<Object> {
    final HashMap<String, BlockingFuture<JSONObject>> pendingFutures = new HashMap<>();

    @Override
    public final void onEvent(Object source, Map<String, String> params) {
        String requestId = params.get("request_id");
        BlockingFuture<JSONObject> future = this.remove(requestId);
        if (future == null) {
            AdLog.warn("Could not find the ad request for the corresponding ad response.");
            return;
        }
        try {
            future.set(new JSONObject(params.get("fetched_ad")));
        } catch (JSONException | NullPointerException e) {
            AdLog.error("Failed constructing JSON object from value passed from javascript", e);
            future.set(null);
        }
    }

    final synchronized BlockingFuture<JSONObject> remove(String requestId) {
        return this.pendingFutures.remove(requestId);
    }

    /** Completes the request's future with no reply. */
    final void fail(String requestId) {
        BlockingFuture<JSONObject> future = this.remove(requestId);
        if (future != null) {
            future.set(null);
        }
    }
}
