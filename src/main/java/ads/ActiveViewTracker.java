package ads;

import org.json.JSONObject;

/**
 * Active view client that measures through the ad's own web view: it listens on the web view for
 * the active view messages and sends updates into it. Unlike the core JS client it checks no hash
 * code, since the web view shows only this unit.
 */
final class ActiveViewTracker implements ActiveViewListener {
    final ActiveViewUnit activeUnit;
    private final AdWebView webView;
    private final JsEventListener<Object> refreshHandler;
    private final JsEventListener<Object> untrackHandler;
    private final JsEventListener<Object> visibilityHandler;

    ActiveViewTracker(ActiveViewUnit activeUnit, AdWebView webView) {
        this.activeUnit = activeUnit;
        this.webView = webView;
        this.refreshHandler = new ActiveViewRefreshHandler(this);
        this.untrackHandler = new ActiveViewUntrackHandler(this);
        this.visibilityHandler = new VisibilityChangedHandler(this);
        webView.addGmsgHandler("/updateActiveView", this.refreshHandler);
        webView.addGmsgHandler("/untrackActiveViewUnit", this.untrackHandler);
        webView.addGmsgHandler("/visibilityChanged", this.visibilityHandler);
        String hashCode = String.valueOf(activeUnit.info.unitHashCode);
        AdLog.debug("Custom JS tracking ad unit: ".concat(hashCode));
    }

    @Override
    public final void submit(JSONObject json, boolean done) {
        this.webView.evaluateJson("AFMA_updateActiveView", json);
    }

    @Override
    public final void flush() {
        this.webView.removeGmsgHandler("/visibilityChanged", this.visibilityHandler);
        this.webView.removeGmsgHandler("/untrackActiveViewUnit", this.untrackHandler);
        this.webView.removeGmsgHandler("/updateActiveView", this.refreshHandler);
    }

    /** The web view takes messages at once, so this client is always ready. */
    @Override
    public final boolean isReady() {
        return true;
    }
}
