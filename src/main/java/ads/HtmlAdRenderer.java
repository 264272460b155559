/*
 * Web renderer that loads the request's HTML into the ad web view, with a pre-load hook for
 * subclasses.
 */
package ads;

import android.content.Context;

@KeepAnnotation
public class HtmlAdRenderer extends WebAdRenderer {
    HtmlAdRenderer(Context context, AdRequestParams adRequestParams, AdWebView adWebView, RenderResultListener renderResultListener) {
        super(context, adRequestParams, adWebView, renderResultListener);
    }

    protected void onBeforeLoad() {
    }

    @Override
    protected final void load() {
        // Only a count of -2 loads; the listener is set before loadHtml so no page callback is
        // missed.
        if (this.loadRequest.count == -2) {
            this.webView.getCallbacks().setPageLoadListener(this);
            onBeforeLoad();
            AdLog.info("Loading HTML in WebView.");
            this.webView.loadHtml(this.loadRequest.name, this.loadRequest.rawData, null);
        }
    }
}
