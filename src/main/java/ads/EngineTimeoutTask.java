/*
 * Timeout task that EngineLoadTimer schedules. Under the manager's lock it destroys an engine
 * whose state is still neither -1 nor 1, closes its web view and logs the rejection.
 */
package ads;

final class EngineTimeoutTask implements Runnable {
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
                // The web view is closed through AdExecutorServices.executor rather than inline
                // while the manager's lock is held.
                AdExecutorServices.executor.execute(new Runnable() {
                    public final void run() {
                        listener.close();
                    }
                });
                AdLog.log("Could not receive loaded message in a timely manner. Rejecting.");
            }

        }
    }

    EngineTimeoutTask(JsEngineManager manager, EngineHandle engine, AdWebViewApi listener) {
        this.manager = manager;
        this.engine = engine;
        this.listener = listener;
    }
}
