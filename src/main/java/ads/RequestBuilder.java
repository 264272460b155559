package ads;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the body of an ad request from the request snapshot and its signals, and finds the URL it
 * is sent to.
 */
@KeepAnnotation
public final class RequestBuilder {
    /** Key of the request's settings that holds the URL of the ad server. */
    static final String REQUEST_URL_KEY = "ad_request_url";

    final JSONObject build(Context context, AppSnapshot request, JSONObject signals)
            throws JSONException {
        return new JSONObject()
                .put("slotname", request.slotId)
                .put("msid", context.getPackageName())
                .put("format", request.format)
                .put("u_w", request.displayWidth)
                .put("u_h", request.displayHeight)
                .put("u_sd", request.displayDensity)
                .putOpt("kw", request.keywords == null ? null : new JSONArray(request.keywords))
                .put("signals", signals);
    }

    /**
     * Returns null when the request names no ad server.
     */
    final String getUrl(AppSnapshot request) {
        return request.settings == null ? null : request.settings.getString(REQUEST_URL_KEY);
    }
}
