/*
 * Deadline check for a loading engine. Under the manager's lock, if the engine's state is still
 * neither -1 nor 1, it destroys the engine and closes the web view. In state -1 or 1 it does
 * nothing.
 */
package ads;

final class EngineTimeoutCheck implements Runnable {
    private final JsEngineManager manager;
    private final EngineHandle engine;
    private final AdWebViewApi listener;

    public final void run() {
        JsEngineManager manager = this.manager;
        EngineHandle engine = this.engine;
        AdWebViewApi listener = this.listener;
        synchronized (manager.lock) {
            if (engine.state != -1 && engine.state != 1) {
                engine.destroy();
                // The close is queued on AdExecutorServices.executor instead of being called
                // directly inside the synchronized block that holds the manager's lock.
                AdExecutorServices.executor.execute(new Runnable() {
                    public final void run() {
                        listener.close();
                    }
                });
                AdLog.log("Could not receive loaded message in a timely manner. Rejecting.");
            }

        }
    }

    EngineTimeoutCheck(JsEngineManager manager, EngineHandle engine, AdWebViewApi listener) {
        this.manager = manager;
        this.engine = engine;
        this.listener = listener;
    }
}
