/*
 * Bundles the inputs of one ad request; AdRequestConfig's second constructor reads these fields
 * directly. The short constructor covers requests without a mediation response: placement, meta
 * and extras are null, isSecure is false, and a new EventLogger is built from the given
 * ConfigLoader. The full constructor takes every value as given.
 */
package ads;

import org.json.JSONObject;

/**
 * Class that holds ad request parameters.
 */
@KeepAnnotation
public final class AdRequestParams {

    public final AppSnapshot request;

    public final ConfigParcel requestConfig;

    public final MediationResponse placement;

    public final AdConfigParcel meta;

    public final int retryCount;

    public final long startTime;

    public final long endTime;

    public final JSONObject extras;

    public final EventLogger trackingInfo;

    public final boolean isSecure;


    public AdRequestParams(AppSnapshot request, ConfigParcel requestConfig, int retryCount,
                           long startTime, long endTime, ConfigLoader configLoader) {
        this.request = request;
        this.requestConfig = requestConfig;
        this.placement = null;
        this.meta = null;
        this.retryCount = retryCount;
        this.startTime = startTime;
        this.endTime = endTime;
        this.extras = null;
        this.trackingInfo = new EventLogger(configLoader);
        this.isSecure = false;
    }

    public AdRequestParams(AppSnapshot request, ConfigParcel requestConfig, MediationResponse response,
                           AdConfigParcel meta, int retryCount, long startTime, long endTime, JSONObject extras,
                           EventLogger trackingInfo, Boolean isSecure) {
        this.request = request;
        this.requestConfig = requestConfig;
        this.placement = response;
        this.meta = meta;
        this.retryCount = retryCount;
        this.startTime = startTime;
        this.endTime = endTime;
        this.extras = extras;
        this.trackingInfo = trackingInfo;
        // The boxed Boolean lets null mean "derive it": for example, null calls
        // AdRequestUtils.isSecure(request.requestSpec), so request must then be non-null. TRUE or
        // FALSE is used as passed.
        this.isSecure = isSecure != null ? isSecure : AdRequestUtils.isSecure(request.requestSpec);
    }
}
