/*
 * Handles the engine's loaded event. Under the manager's lock, if the engine's state is neither -1
 * nor 1, it sets the manager state to 0, passes the web view to readyListeners, attaches the web
 * view to the engine and makes the engine current.
 */
package ads;

import java.util.Map;

final class EngineLoadedListener implements JsEventListener {
    private final JsEngineManager manager;
    private final EngineHandle engine;
    private final AdWebViewApi listener;

    public final void onEvent(Object source, Map params) {
        JsEngineManager manager = this.manager;
        EngineHandle engine = this.engine;
        AdWebViewApi listener = this.listener;
        synchronized (manager.lock) {
            // An event for an engine already in state -1 or 1 is dropped, and the manager is left
            // unchanged.
            if (engine.state != -1 && engine.state != 1) {
                manager.state = 0;
                manager.readyListeners.onValue(listener);
                engine.addListener(listener);
                manager.currentEngine = engine;
                AdLog.log("Successfully loaded JS Engine.");
            }

        }
    }

    EngineLoadedListener(JsEngineManager manager, EngineHandle engine, AdWebViewApi webView) {
        this.manager = manager;
        this.engine = engine;
        this.listener = webView;
    }
}
