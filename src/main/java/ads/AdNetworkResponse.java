package ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains the data in a mediation server ad network response.
 *
 */
@ParametersAreNonnullByDefault
@KeepAnnotation
public final class AdNetworkResponse {
    /** The ad response (the contents of the "ad" JSON object). */
	public final String adJson;

    /** The Mobile App network ad ID. */
	public final String id;

    /** The list of Mobile App ad adapters. */
	public final List<String> adapters;

    /** The Mobile App network ad allocation ID. */
	public final String allocationId;

    /** The Mobile App network ad class name. */
	public final String className;

    /** The click URLs. */
	public final List<String> clickUrls;

    /** The impression URLs. */
	public final List<String> impUrls;

    /** The downloaded impression URLs. */
    public final List<String> downloadedImpUrls;

    /** The manual impression URLs. */
	public final List<String> manualImpressionUrls;

    /** The Mobile App ad parameters. */
	public final String dataJson;

    /** The URLs to be hit when the video starts. */
	public final List<String> videoStartUrls;

    /** The video reward URLs if enabled, otherwise the video completion URLs. */
	public final List<String> videoUrls;

    /** The URLs to be hit on completion of the ad video. */
	public final List<String> videoCompleteUrls;

    /** Template to display the ad. */
	public final String htmlTemplate;

    /** Base URL for html template. */
	public final String adBaseUrl;

    /** Native assets. */
	public final String assetsJson;

    /** Template Ids. */
	public final List<String> templateIds;

    /** AdLoaderOptions for native. */
	public final String adLoaderOptionsJson;

    /** The fill URLs. */
	public final List<String> fillUrls;

    /** The response type, such as banner or native. */
    private final String responseType;

    /** Ad network timeout. */
	public final long timeoutMillis;

    /**
     * Builds a response from already-parsed values; id, allocation ID, class name, template fields
     * and response type stay null, so isBanner() and isNative() both return false.
     */
    public AdNetworkResponse(
    		String adJson,
            List <String> adapters,
            List <String> clickUrls,
            List <String> impUrls,
            List <String> downloadedImpUrls,
            List <String> manualImpressionUrls,
            String dataJson,
            List <String> videoStartUrls,
            List <String> videoUrls,
            List <String> videoCompleteUrls,
            List <String> fillUrls) {
    	this.adJson = adJson;
        this.id = null;
        this.adapters = adapters;
        this.allocationId = null;
        this.className = null;
        this.clickUrls = clickUrls;
        this.impUrls = impUrls;
        this.downloadedImpUrls = downloadedImpUrls;
        this.manualImpressionUrls = manualImpressionUrls;
        this.dataJson = dataJson;
        this.videoStartUrls = videoStartUrls;
        this.videoUrls = videoUrls;
        this.videoCompleteUrls = videoCompleteUrls;
        this.htmlTemplate = null;
        this.adBaseUrl = null;
        this.assetsJson = null;
        this.templateIds = null;
        this.adLoaderOptionsJson = null;
        this.fillUrls = fillUrls;
        this.responseType = null;
        // -1 means no per-network timeout, so MediationAdLoader falls back to the mediation-level
        // timeout or its own default.
        this.timeoutMillis = -1;
    }

    /**
     * Parses one entry of "ad_networks". Only "adapters" is required; a missing or non-array value
     * throws JSONException, and every other field is optional.
     */
    public AdNetworkResponse(JSONObject json) throws JSONException {
        // optString returns an empty string rather than null when "id" is absent, unlike
        // allocation_id below.
        this.id = json.optString("id");
        JSONArray jsonAdapters = json.getJSONArray("adapters");
        List <String> adapters = new ArrayList<String>(jsonAdapters.length());
        for (int i = 0; i < jsonAdapters.length(); i++) {
            adapters.add(jsonAdapters.getString(i));
        }
        // Wrapped unmodifiable because MediationResponse iterates this list to find the AdMob
        // adapter index.
        this.adapters = Collections.unmodifiableList(adapters);
        this.allocationId = json.optString("allocation_id", null);
        AdGlobals.ensureInitialized();
        this.clickUrls = AdapterUtils.getStringList(json, "clickurl");
        AdGlobals.ensureInitialized();
        this.impUrls = AdapterUtils.getStringList(json, "imp_urls");
        AdGlobals.ensureInitialized();
        this.downloadedImpUrls = AdapterUtils.getStringList(json, "downloaded_imp_urls");
        AdGlobals.ensureInitialized();
        this.fillUrls = AdapterUtils.getStringList(json, "fill_urls");
        AdGlobals.ensureInitialized();
        this.videoStartUrls = AdapterUtils.getStringList(json, "video_start_urls");
        AdGlobals.ensureInitialized();
        this.videoCompleteUrls = AdapterUtils.getStringList(json, "video_complete_urls");
        AdGlobals.ensureInitialized();
        List<String> videoRewardUrls = AdapterUtils.getStringList(json, "video_reward_urls");

        SettingKey<Boolean> rewardUrlsFlag = AppSettings2.videoRewardUrlsEnabled;
        // The reward URLs replace the completion URLs only when the videoRewardUrlsEnabled flag is
        // on; otherwise videoUrls is the same list as videoCompleteUrls.
        this.videoUrls = !MobileAds.getAdOverlayProvider().get(rewardUrlsFlag) ? videoCompleteUrls : videoRewardUrls;
        
        // Manual impression URLs are read from inside "ad", not from the top level, so they are
        // null whenever "ad" is missing.
        JSONObject ad = json.optJSONObject("ad");
        List<String> manualImpressionUrls;
        if (ad != null) {
            AdGlobals.ensureInitialized();
            manualImpressionUrls = AdapterUtils.getStringList(ad, "manual_impression_urls");
        } else {
            manualImpressionUrls = null;
        }
        this.manualImpressionUrls = manualImpressionUrls;

        // Stored as re-serialized JSON text so adapters receive a string; null when the object is
        // absent.
        this.adJson = ad == null ? null : ad.toString();
        JSONObject data = json.optJSONObject("data");
        this.dataJson = data == null ? null : data.toString();
        // With "data" present but no "class_name", this is an empty string, which
        // resolveCustomEventAdapter treats the same as null.
        this.className = data == null ? null : data.optString("class_name");
        this.htmlTemplate = json.optString("html_template", null);
        this.adBaseUrl = json.optString("ad_base_url", null);
        JSONObject assets = json.optJSONObject("assets");
        this.assetsJson = assets == null ? null : assets.toString();
        AdGlobals.ensureInitialized();
        this.templateIds = AdapterUtils.getStringList(json, "template_ids");
        JSONObject adLoaderOptions = json.optJSONObject("ad_loader_options");
        this.adLoaderOptionsJson = adLoaderOptions == null ? null : adLoaderOptions.toString();
    	this.responseType = json.optString("response_type", null);
    	// -1 when absent, matching the sentinel checked by MediationAdLoader.
    	this.timeoutMillis = json.optLong("ad_network_timeout_millis", -1);
    }
    
    public final boolean isBanner() {
    	// Case-insensitive, and false when responseType is null.
    	return "banner".equalsIgnoreCase(responseType);
    }

    public final boolean isNative() {
    	return "native".equalsIgnoreCase(responseType);
    }
}
