/*
 * Renderer for ads that need no view. load does no rendering: it builds a result from fields
 * already in the request and its config, then posts it to the main handler for the listener.
 * cancelLoad has nothing to stop.
 */
package ads;

@KeepAnnotation
public final class NonWebAdRenderer extends AdLoaderBase {
    final RenderResultListener listener;
    private final AdRequestParams request;
    private final ConfigParcel response;

    public NonWebAdRenderer(AdRequestParams adRequestParams, RenderResultListener renderResultListener) {
        this.request = adRequestParams;
        this.response = this.request.requestConfig;
        this.listener = renderResultListener;
    }

    @Override // ads.AdLoaderBase
    public final void load() {
        // Positions with no source in the request stay null, zero or false; priority, timing and
        // region come from the config held since construction.
        ActivityUtil.handler.post(new NonWebResultTask(this, new AdRequestConfig(this.request.request.requestSpec, null, null, 0, null, null, this.response.priority, this.response.startTimeMillis, this.request.request.slotId, false, null, null, null, null, null, this.response.expiryMillis, this.request.meta, this.response.timeoutMillis, this.request.startTime, this.response.lastUpdateMillis, this.response.region, this.request.extras, null, null, null, null, this.request.requestConfig.muted, this.request.requestConfig.options, null, null, null, this.request.trackingInfo, this.request.requestConfig.strict, this.request.isSecure, this.request.requestConfig.reportOnly, null, this.request.requestConfig.onDevice, this.request.requestConfig.token)));
    }

    @Override // ads.AdLoaderBase
    public final void cancelLoad() {
    }
}
