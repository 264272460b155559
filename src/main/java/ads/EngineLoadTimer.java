/*
 * Page-ready callback that arms a load deadline. When the web view reports ready, it posts an
 * EngineTimeoutTask to ActivityUtil's handler, to run after LoadTimeouts.retryDelayMs.
 */
package ads;

final class EngineLoadTimer implements ReadyCallback {
    private final JsEngineManager manager;
    private final EngineHandle engine;
    private final AdWebViewApi listener;

    EngineLoadTimer(JsEngineManager manager, EngineHandle engine, AdWebViewApi listener) {
        this.manager = manager;
        this.engine = engine;
        this.listener = listener;
    }

    public final void onReady() {
        JsEngineManager manager = this.manager;
        EngineHandle engine = this.engine;
        AdWebViewApi listener = this.listener;
        // With the default of 10000, the check runs ten seconds after onReady. It acts only if the
        // engine's state is still neither -1 nor 1 by then.
        ActivityUtil.handler.postDelayed(new EngineTimeoutTask(manager, engine, listener),
                LoadTimeouts.retryDelayMs);
    }
}
