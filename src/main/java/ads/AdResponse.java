/*
 * Holds one ad response, built either from a string parameter map or from a JSON object, with both
 * read by the same field keys. Both constructors pass flag strings through parseFlag and the
 * comma-separated errors through splitErrors. The map form takes its result code from the caller.
 * The JSON form derives the code from the "valid" field and also keeps any preprocessor flags
 * object. Every field except url is final.
 */
package ads;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@KeepAnnotation
public final class AdResponse {
  // Ad response field keys.
  private static final String KEY_URL = "url";
  private static final String KEY_REQUEST_ID = "request_id";
  private static final String KEY_POST_PARAMETERS = "post_parameters";
  private static final String KEY_FETCHED_AD = "fetched_ad";
  private static final String KEY_TYPE = "type";
  private static final String KEY_ERRORS = "errors";
  private static final String KEY_BASE_URI = "base_uri";
  private static final String KEY_DRT_INCLUDE = "drt_include";
  private static final String KEY_PREPROCESSOR_FLAGS = "preprocessor_flags";
  private static final String KEY_RENDER_TEST_AD_LABEL = "render_test_ad_label";

  private final JSONObject preprocessorFlags;

  String url;
  final String postParameters;
  final String baseUri;
  final boolean drtInclude;
  final boolean renderTestAdLabel;
  final String type;
  final List<String> errors;
  final String fetchedAd;
  final String requestId;
  final int resultCode;

  /**
   * Missing map keys leave the string fields and errors null, both flags false, and
   * preprocessorFlags an empty object.
   */
  public AdResponse(int resultCode, Map<String, String> params) {
    this.url = params.get(KEY_URL);
    this.baseUri = params.get(KEY_BASE_URI);
    this.postParameters = params.get(KEY_POST_PARAMETERS);
    this.drtInclude = parseFlag(params.get(KEY_DRT_INCLUDE));
    this.requestId = params.get(KEY_REQUEST_ID);
    this.type = params.get(KEY_TYPE);
    this.errors = splitErrors(params.get(KEY_ERRORS));
    this.resultCode = resultCode;
    this.fetchedAd = params.get(KEY_FETCHED_AD);
    this.renderTestAdLabel = parseFlag(params.get(KEY_RENDER_TEST_AD_LABEL));
    this.preprocessorFlags = new JSONObject();
  }

  public AdResponse(JSONObject json) {
    // optString yields an empty string for missing keys, so here errors becomes a one-element list
    // holding an empty string rather than null.
    this.url = json.optString(KEY_URL);
    this.baseUri = json.optString(KEY_BASE_URI);
    this.postParameters = json.optString(KEY_POST_PARAMETERS);
    this.drtInclude = parseFlag(json.optString(KEY_DRT_INCLUDE));
    this.requestId = json.optString(KEY_REQUEST_ID);
    this.type = json.optString(KEY_TYPE);
    this.errors = splitErrors(json.optString(KEY_ERRORS));
    int validCode = json.optInt("valid", 0);
    // A valid value of 1 maps to result code -2; anything else, including a missing field, maps to
    // 1.
    this.resultCode = (validCode == 1) ? -2 : 1;
    this.fetchedAd = json.optString(KEY_FETCHED_AD);
    this.renderTestAdLabel = json.optBoolean(KEY_RENDER_TEST_AD_LABEL);
    JSONObject flags = json.optJSONObject(KEY_PREPROCESSOR_FLAGS);
    this.preprocessorFlags = (flags == null) ? new JSONObject() : flags;
  }

  private static boolean parseFlag(String value) {
    // Only the exact strings "1" and "true" count as set; "TRUE", "yes" or null give false.
    return value != null && (value.equals("1") || value.equals("true"));
  }

  private static List<String> splitErrors(String s) {
    return (s == null) ? null : Arrays.asList(s.split(","));
  }
}
