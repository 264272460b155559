/*
 * Holds one ad's request and response data. Nearly every field is final and set once by the main
 * constructor, while the shown, loaded, opt-out and playback flags stay writable afterwards. The
 * second constructor builds an instance straight from an AdRequestParams: it passes that object's
 * request, config and timing values through by position, and null for response-side objects such
 * as the web view. Each list argument is wrapped read-only by unmodifiableOrNull, so holders of
 * this object cannot change the lists through it.
 */
package ads;

import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONObject;

/**
 * Contains all data required to show an ad.
 */
@ParametersAreNonnullByDefault
@KeepAnnotation
public final class AdRequestConfig {

    public final ParcelableAdRequest adRequest;

    /**
     * Null when built from AdRequestParams. In that case isMediationEnabled returns false, because
     * it checks for null before reading the callbacks.
     */
    public final AdWebView webView;

    /**
     * Like every list field here, this is a read-only view or null; see unmodifiableOrNull.
     */
    public final List<String> impressionUrls;

    public final int errorCode;

    public final List<String> clickUrls;

    public final List<String> trackingUrls;

    public final int adType;

    public final String adUnitId;

    public final boolean isTestMode;

    public final AdNetworkResponse adSize;


    public final MediationAdapter videoInfo;

    public final String nonce;

    public final MediationResponse placement;

    public final MediationCallbackForwarder location;


    public final long timeoutMillis;

    private final long expireTime;

    public final String templateId;

    /**
     * Unlike the final fields, these two start false and are meant to be written directly after
     * construction.
     */
    public boolean isShown = false;

    public boolean isLoaded = false;

    /**
     * Constructor
     */
    public AdRequestConfig(ParcelableAdRequest adRequest, AdWebView adResponse, List<String> impressionUrls,
                           int errorCode, List<String> clickUrls, List<String> trackingUrls, int adType, long timeoutMillis,
                           String adUnitId, boolean isTestMode, AdNetworkResponse adSize, MediationAdapter videoInfo, String nonce,
                           MediationResponse placement, MediationCallbackForwarder location,
                           long loadTimeStamp, AdConfigParcel requestMeta, long expireTime, long fetchTime, long renderTime,
                           String requestId, JSONObject extras, MediationInfo mediation, RewardInfo rewardInfo,
                           List<String> viewableUrls, List<String> verifierUrls, boolean isAdValid, NavigationConfig eventHub,
                           String templateId, List<String> blockedIds, String sessionId, EventLogger adTrackingInfo, boolean isInterstitial,
                           boolean isNativeAd, boolean hasAudio, List<String> assetUrls, boolean isCached, String userAgent) {
        // Each argument is stored as a plain reference except the seven lists, which pass through
        // unmodifiableOrNull. The JSONObject extras and the other objects are shared with the
        // caller, not copied.
        this.adRequest = adRequest;
        this.webView = adResponse;
        this.impressionUrls = unmodifiableOrNull(impressionUrls);
        this.errorCode = errorCode;
        this.clickUrls = unmodifiableOrNull(clickUrls);
        this.trackingUrls = unmodifiableOrNull(trackingUrls);
        this.adType = adType;
        this.timeoutMillis = timeoutMillis;
        this.adUnitId = adUnitId;
        this.isTestMode = isTestMode;
        this.adSize = adSize;
        this.videoInfo = videoInfo;
        this.nonce = nonce;
        this.placement = placement;
        this.location = location;
        this.loadTimeStamp = loadTimeStamp;
        this.requestMeta = requestMeta;
        this.expireTime = expireTime;
        this.fetchTime = fetchTime;
        this.renderTime = renderTime;
        this.requestId = requestId;
        this.extras = extras;
        this.mediation = mediation;
        this.rewardInfo = rewardInfo;
        this.viewableUrls = unmodifiableOrNull(viewableUrls);
        this.verifierUrls = unmodifiableOrNull(verifierUrls);
        this.isAdValid = isAdValid;
        this.eventHub = eventHub;
        this.templateId = templateId;
        this.blockedIds = unmodifiableOrNull(blockedIds);
        this.sessionId = sessionId;
        this.adTrackingInfo = adTrackingInfo;
        this.isInterstitial = isInterstitial;
        this.isNativeAd = isNativeAd;
        this.hasAudio = hasAudio;
        this.assetUrls = unmodifiableOrNull(assetUrls);
        this.isCached = isCached;
        this.userAgent = userAgent;
    }

    /**
     * Constructor to create AdRequestConfig from the request parameters.
     */
    public AdRequestConfig(final AdRequestParams requestParams) {
        // Delegates to the full constructor purely by position, so this argument order must match
        // its parameter list exactly. Reordering parameters of the same type there would silently
        // remap values. The null slots leave webView, adSize, videoInfo, nonce, location,
        // mediation and templateId unset. For example, an AdRequestParams made with its short
        // constructor also supplies a null placement.
        this(requestParams.request.requestSpec, null, requestParams.requestConfig.labels,
                requestParams.retryCount, requestParams.requestConfig.extraLabels,
                requestParams.requestConfig.ids, requestParams.requestConfig.priority,
                requestParams.requestConfig.startTimeMillis, requestParams.request.slotId,
                requestParams.requestConfig.enabled, null,
                null, null, requestParams.placement, null,
                requestParams.requestConfig.expiryMillis, requestParams.meta, requestParams.requestConfig.timeoutMillis,
                requestParams.startTime, requestParams.endTime,
                requestParams.requestConfig.region, requestParams.extras, null,
                requestParams.requestConfig.schedule, requestParams.requestConfig.groupIds, requestParams.requestConfig.groupIds,
                requestParams.requestConfig.muted, requestParams.requestConfig.options, null,
                requestParams.requestConfig.blockedNames, requestParams.requestConfig.description, requestParams.trackingInfo,
                requestParams.requestConfig.strict, requestParams.isSecure, requestParams.requestConfig.reportOnly,
                requestParams.requestConfig.alerts, requestParams.requestConfig.onDevice, requestParams.requestConfig.token);
    }

    private final long loadTimeStamp;


    public final AdConfigParcel requestMeta;


    public final long fetchTime;

    public final long renderTime;

    public final String requestId;

    public final JSONObject extras;

    public final MediationInfo mediation;

    public final RewardInfo rewardInfo;

    public final List<String> viewableUrls;

    public final List<String> verifierUrls;

    public final boolean isAdValid;

    private final NavigationConfig eventHub;

    public final List<String> blockedIds;

    public final String sessionId;

    public final EventLogger adTrackingInfo;

    public final boolean isInterstitial;

    public final boolean isNativeAd;

    public final boolean hasAudio;

    public final List<String> assetUrls;

    public final boolean isCached;

    private final String userAgent;

    /**
     * Plain boolean with no initializer, so it starts false.
     */
    public boolean isOptedOut;

    /**
     * Playback-state flags, all false until set from outside.
     */
    public boolean autoPlay = false;
    public boolean isPaused = false;
    public boolean isSkippable = false;
    public boolean isFullscreen = false;

    /**
     * True if the backing webView is not null and its client is present and ready, which the
     * page's request for mraid.js makes it; active view reports this as isMraid.
     */
    public boolean isMediationEnabled() {
        // The client is fetched twice; both calls are expected to return the same
        // object.
        return webView != null && webView.getCallbacks() != null
                && webView.getCallbacks().isReady();
    }


    /**
     * Returns a list that contains the same elements as the given list, but is immutable, if the
     * given list is non-null.
     */
    private static <T> List<T> unmodifiableOrNull(final List<T> list) {
        // Null passes through unchanged, so callers must null-check the list fields rather than
        // expect an empty list.
        if (null == list) {
            return null;
        }

        // Returns a view, not a copy. Later changes made through the caller's own reference still
        // show up here, while any change attempted through this view throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(list);
    }
}
