/*
 * Builds a new JSONObject on each toJson call, reading all five flags from the DeviceFeatures
 * given at construction, so later changes to that object show up in later payloads.
 */
package ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The MRAID "onDeviceFeaturesReceived" payload built from DeviceFeatures.
 */
final class DeviceFeaturesJson {
  private final DeviceFeatures features;

  DeviceFeaturesJson(DeviceFeatures features, byte unused) {
    this.features = features;
  }

  final JSONObject toJson() {
    try {
      return new JSONObject()
          .put("sms", features.hasSms)
          .put("tel", features.hasTel)
          .put("calendar", features.hasCalendar)
          .put("storePicture", features.hasStorePicture)
          .put("inlineVideo", features.hasInlineVideo);
    } catch (JSONException e) {
      // Only a JSONException from a put lands here; it is logged and null is returned instead of a
      // payload.
      AdLog.error("Error occurred while obtaining the MRAID capabilities.", e);
      return null;
    }
  }
}
