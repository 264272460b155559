/*
 * Failure callback for an engine load. Under the manager's lock it sets the manager state back to
 * 1, so the next getEngine call starts another load, and it marks the failed engine destroyable.
 */
package ads;

final class EngineFailListener implements FailListener {
    private final JsEngineManager manager;
    private final EngineHandle engine;

    public final void onFailure() {
        JsEngineManager manager = this.manager;
        EngineHandle engine = this.engine;
        synchronized (manager.lock) {
            manager.state = 1;
            AdLog.log("Failed loading new engine. Marking new engine destroyable.");
            engine.markDestroyable();
        }
    }

    EngineFailListener(JsEngineManager manager, EngineHandle engine) {
        this.manager = manager;
        this.engine = engine;
    }
}
