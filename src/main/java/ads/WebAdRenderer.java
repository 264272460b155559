package ads;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Renders an ad response in a web view: the subclass starts the load on the main thread, the web
 * view's page completion (or the load timeout) ends it and the result goes to the listener once.
 */
@KeepAnnotation
public abstract class WebAdRenderer implements ValueHolder, CompletionCallback {
    private static final long LOAD_TIMEOUT_MILLIS = 60000;
    protected final Context context;
    protected final AdRequestParams adRequest;
    /** The ad response to render. */
    protected final ConfigParcel loadRequest;
    protected final AdWebView webView;
    protected final RenderResultListener listener;
    /** Set while the page is loading; whoever clears it first reports the result. */
    final AtomicBoolean loaded = new AtomicBoolean(true);
    private final Runnable timeoutTask = new LoadTimeoutTask(this);

    WebAdRenderer(Context context, AdRequestParams adRequest, AdWebView webView,
                  RenderResultListener listener) {
        this.context = context;
        this.adRequest = adRequest;
        this.loadRequest = adRequest.requestConfig;
        this.webView = webView;
        this.listener = listener;
    }

    /**
     * Starts loading the response into the web view; runs on the main thread.
     */
    protected abstract void load();

    /**
     * Starts the load and its timeout on the main thread; the result arrives through the listener.
     */
    @Override
    public final Object getValue() {
        ActivityUtil.handler.post(this::load);
        ActivityUtil.handler.postDelayed(timeoutTask, LOAD_TIMEOUT_MILLIS);
        return null;
    }

    @Override
    public final void release() {
        destroy();
    }

    /**
     * A finished page renders the ad (code -2); a page that ended otherwise is an internal error.
     */
    @Override
    public final void onComplete(boolean finished) {
        if (loaded.getAndSet(false)) {
            setLoadState(finished ? -2 : 0);
        }
    }

    /**
     * Ends the render with the code and reports the result.
     */
    protected void setLoadState(int code) {
        ActivityUtil.handler.removeCallbacks(timeoutTask);
        listener.onResult(createResult(code));
    }

    /**
     * Stops a load still in progress and reports it as cancelled (code -1).
     */
    public void destroy() {
        if (loaded.getAndSet(false)) {
            webView.stopLoading();
            setLoadState(-1);
        }
    }

    private AdRequestConfig createResult(int code) {
        ConfigParcel response = loadRequest;
        AppSnapshot request = adRequest.request;
        return new AdRequestConfig(request.requestSpec, webView, response.labels, code,
                response.extraLabels, response.ids, response.priority, response.startTimeMillis,
                request.slotId, false, null, null, null, adRequest.placement, null,
                response.expiryMillis, adRequest.meta, response.timeoutMillis, adRequest.startTime,
                response.lastUpdateMillis, response.region, adRequest.extras, null,
                response.schedule, response.groupIds, response.alternateIds, response.muted,
                response.options, null, response.blockedNames, response.description,
                adRequest.trackingInfo, response.strict, adRequest.isSecure, response.reportOnly,
                response.alerts, response.onDevice, response.token);
    }
}
