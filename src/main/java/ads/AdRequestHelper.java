package ads;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the request parameters that the SDK-less loader hands to the engine, and reads the
 * engine's reply into a response parcel.
 */
final class AdRequestHelper {
    private AdRequestHelper() {
    }

    /** Returns null when the parameters cannot be put into JSON. */
    static JSONObject buildRequestParams(Context context, AdRequestInfo requestInfo) {
        AppSnapshot snapshot = requestInfo.appSnapshot;
        try {
            JSONObject params = new JSONObject()
                    .put("slotname", snapshot.slotId)
                    .put("app_name", snapshot.requestVersion)
                    .put("app_token", snapshot.requestToken)
                    .put("msid", context.getPackageName())
                    .put("format", snapshot.format)
                    .put("u_w", snapshot.displayWidth)
                    .put("u_h", snapshot.displayHeight)
                    .put("u_sd", snapshot.displayDensity)
                    .put("kw", snapshot.keywords == null ? null : new JSONArray(snapshot.keywords));
            DeviceInfoSnapshot device = requestInfo.deviceInfo;
            if (device != null) {
                params.put("hl", device.language)
                        .put("carrier", device.networkOperator)
                        .put("gl", device.countryCode)
                        .put("net", device.networkType)
                        .put("am", device.audioMode)
                        .put("vol", device.musicVolume)
                        .put("battery_level", device.batteryLevel)
                        .put("is_charging", device.charging)
                        .put("device", device.device);
            }
            return params;
        } catch (JSONException e) {
            AdLog.warn("Problem serializing ad request to JSON.", e);
            return null;
        }
    }

    /**
     * Reads the reply: its "ad_html" becomes the raw data of the parcel. A reply that is no JSON
     * gives code 0; a reply without ad gives a parcel with no raw data, which the loader reports
     * as code 3.
     */
    static ConfigParcel parseAdResponse(Context context, AppSnapshot snapshot, String response) {
        try {
            JSONObject json = new JSONObject(response);
            ConfigParcel parcel = new ConfigParcel(-2, AdGlobals.getClock().currentTimeMillis());
            parcel.rawData = json.optString("ad_html", null);
            parcel.mode = json.optString("ad_type", null);
            return parcel;
        } catch (JSONException e) {
            AdLog.warn("Could not parse the ad response.", e);
            return new ConfigParcel(0);
        }
    }
}
