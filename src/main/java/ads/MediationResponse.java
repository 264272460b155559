package ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains the data in a mediation server ad response.
 *
 */
@KeepAnnotation
public final class MediationResponse {
    /** The list of Mobile App network ad responses. */
	public final List<AdNetworkResponse> adNetworks;

    /** Default ad network timeout. */
	public final long adNetworkTimeoutMillis;

    /** The click URLs. */
	public final List<String> clickUrls;

    /** The impression URLs. */
	public final List<String> impUrls;

    /** The impression URLs for downloaded assets. */
    public final List<String> downloadedImpUrls;

    /** The URLs to hit when no ad network fills. */
	public final List<String> nofillUrls;

    /** The pings to remote mediation server. */
	public final List<String> remotePingUrls;

    /** The mediation timeout in milliseconds. */
	public final long timeoutMs;

    /** Whether the displayed impression is used. */
	public final boolean useDisplayedImpression;

    /** Whether publisher-rendered attribution is allowed. */
	public final boolean allowPubRenderedAttribution;

    /** Whether a publisher-owned ad view is allowed. */
	public final boolean allowPubOwnedAdView;

    /** Whether to render the ad in a browser. */
	public final boolean renderInBrowser;

    /**
     * Empty string when parsed from JSON without "qdata"; optString never gives null here.
     */
    public final String qdata;

    /** The number of milliseconds between refreshes. Negative if there is no minimum refresh
     *  interval in the ad response.
     */
	public final long refreshMillis;

    /** The index of the first ad network using the AdMob adapter, or -1. */
	public int admobIndex;
    /** The total number of ad networks. */
	public int adNetworkCount;

    /** The rewarded item type. May be null if there is no reward. */
	public final String rewardType;
    /** The rewarded item amount. */
	public final int rewardAmount;
    
    /**
     * -1 when absent; MediationAdLoader only strips or reports CPM values when this differs from
     * -1.
     */
    public final int fsModelType;

    /**
     * Whether a banner ad network is present in the mediation server response, regardless of whether
     * the ad successfully loads. It will be false for ad responses that do not have any ad
     * networks in them.
     */
	public boolean hasBannerAdNetwork;

    /**
     * Converts a JSON encoded string representing a mediation response to a {@code MediationResponse} object.
     * @param json mediation response in JSON format
     * @throws JSONException if conversion of mediation response from JSON fails
     */
    public MediationResponse(String json) throws JSONException {
        // Throws JSONException if the string is not a JSON object.
        this(new JSONObject(json));
    }
    
    /**
     * Builds a single-network response from given values; admobIndex is fixed at 0 and
     * adNetworkCount at 1 regardless of the list passed.
     */
    public MediationResponse(
    		List <AdNetworkResponse> adNetworks,
            long adNetworkTimeoutMillis,
            List <String> clickUrls,
            List <String> impUrls,
            List <String> downloadedImpUrls,
            List <String> nofillUrls,
            List <String> remotePingUrls,
            boolean renderInBrowser,
            String qdata) {
        this.adNetworks = adNetworks;
        this.adNetworkTimeoutMillis = adNetworkTimeoutMillis;
        this.clickUrls = clickUrls;
        this.impUrls = impUrls;
        this.downloadedImpUrls = downloadedImpUrls;
        this.nofillUrls = nofillUrls;
        this.remotePingUrls = remotePingUrls;
        this.renderInBrowser = renderInBrowser;
        this.qdata = qdata;

        this.refreshMillis = -1;
        this.admobIndex = 0;
        this.adNetworkCount = 1;
        this.rewardType = null;
        this.rewardAmount = 0;
        this.fsModelType = -1;
        this.timeoutMs = -1;
        this.useDisplayedImpression = false;
        this.allowPubRenderedAttribution = false;
        this.allowPubOwnedAdView = false;
        this.hasBannerAdNetwork = false;
    }
    
    /**
     * Parses a full mediation response. "ad_networks" is required, and a bad entry aborts the
     * whole parse; "settings" and its fields are optional.
     */
    public MediationResponse(JSONObject json) throws JSONException {
        // The indented dump is built only when verbose logging is on, because serializing a large
        // response is costly.
        if (AdLog.isLoggable(2)) {
          String jsonStr = json.toString(2);
          AdLog.debug(new StringBuilder(25 + String.valueOf(jsonStr).length()).append("Mediation Response JSON: ").append(jsonStr).toString());
        }

        JSONArray jsonAdNetworks = json.getJSONArray("ad_networks");
        List <AdNetworkResponse> adNetworks = new ArrayList<AdNetworkResponse>(jsonAdNetworks.length());
        int admobIndex = -1;
        for (int i = 0; i < jsonAdNetworks.length(); i++) {
            AdNetworkResponse adNetwork = new AdNetworkResponse(jsonAdNetworks.getJSONObject(i));
        	if (adNetwork.isBanner()) {
        		// Set directly on the field, so it stays false when no network is a banner or the
        		// list is empty.
        		hasBannerAdNetwork = true;
        	}
            adNetworks.add(adNetwork);
            // Only the first network that lists the AdMob adapter is recorded; later matches are
            // ignored, and -1 remains when none match.
            if (admobIndex < 0) {
                boolean detectedAdmob = false;
                Iterator<String> adapters = adNetwork.adapters.iterator();
                while (adapters.hasNext()) {
                    if (adapters.next().equals("com.google.ads.mediation.admob.AdMobAdapter")) {
                        detectedAdmob = true;
                        break;
                    }
                }
                if (detectedAdmob) {
                    admobIndex = i;
                }
            }
        }
        this.admobIndex = admobIndex;
        // Equal to adNetworks.size(), since every entry is parsed or the constructor throws.
        this.adNetworkCount = jsonAdNetworks.length();
        this.adNetworks = Collections.unmodifiableList(adNetworks);
        this.qdata = json.optString("qdata");
        this.fsModelType = json.optInt("fs_model_type", -1);
        this.timeoutMs = json.optLong("timeout_ms", -1);
        JSONObject settings = json.optJSONObject("settings");
        // Without "settings", every settings-derived field gets its default and the constructor
        // returns early; all final fields must be assigned on this path too.
        if (settings == null) {
        	adNetworkTimeoutMillis = -1;
        	clickUrls = null;
        	impUrls = null;
        	downloadedImpUrls = null;
        	nofillUrls = null;
        	remotePingUrls = null;
        	refreshMillis = -1;
            rewardType = null;
            rewardAmount = 0;
            useDisplayedImpression = false;
            renderInBrowser = false;
            allowPubRenderedAttribution = false;
            allowPubOwnedAdView = false;
            return;
        }
        
        this.adNetworkTimeoutMillis = settings.optLong("ad_network_timeout_millis", -1);
        AdGlobals.ensureInitialized();
        this.clickUrls = AdapterUtils.getStringList(settings, "click_urls");
        AdGlobals.ensureInitialized();
        this.impUrls = AdapterUtils.getStringList(settings, "imp_urls");
        AdGlobals.ensureInitialized();
        this.downloadedImpUrls = AdapterUtils.getStringList(settings, "downloaded_imp_urls");
        AdGlobals.ensureInitialized();
        this.nofillUrls = AdapterUtils.getStringList(settings, "nofill_urls");
        AdGlobals.ensureInitialized();
        this.remotePingUrls = AdapterUtils.getStringList(settings, "remote_ping_urls");
        this.renderInBrowser = settings.optBoolean("render_in_browser", false);
        long refresh = settings.optLong("refresh", -1);
        // The server gives seconds; for example 60 becomes 60000 ms. Zero or negative values
        // become -1, meaning no minimum refresh.
        this.refreshMillis = refresh > 0 ? refresh * 1000 : -1;
        RewardInfo rewardInfo = RewardInfo.fromJson(settings.optJSONArray("rewards"));
        // No usable reward means a null type with amount 0.
        if (rewardInfo == null) {
        	rewardType = null;
        	rewardAmount = 0;
        } else {
        	rewardType = rewardInfo.type;
        	rewardAmount = rewardInfo.amount;
        }
        this.useDisplayedImpression = settings.optBoolean("use_displayed_impression", false);
        this.allowPubRenderedAttribution = settings.optBoolean("allow_pub_rendered_attribution", false);
        this.allowPubOwnedAdView = settings.optBoolean("allow_pub_owned_ad_view", false);
    }
}
