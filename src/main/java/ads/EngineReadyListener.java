/*
 * Success callback for an engine load. Under the manager's lock it sets the manager state to 0 and
 * installs this engine as the current one.
 */
package ads;

final class EngineReadyListener implements ResponseListener {
    private final JsEngineManager manager;
    private final EngineHandle engine;

    public final void onResponse(Object result) {
        JsEngineManager manager = this.manager;
        EngineHandle engine = this.engine;
        synchronized (manager.lock) {
            manager.state = 0;
            // A different previous engine is only marked destroyable, not destroyed. If the same
            // engine reports ready again, nothing is marked.
            if (manager.currentEngine != null && engine != manager.currentEngine) {
                AdLog.log("New JS engine is loaded, marking previous one as destroyable.");
                manager.currentEngine.markDestroyable();
            }

            manager.currentEngine = engine;
        }
    }

    EngineReadyListener(JsEngineManager manager, EngineHandle engine) {
        this.manager = manager;
        this.engine = engine;
    }
}
