/*
 * A session on an engine's result. start registers its end, error, start and fail listeners only
 * on the first call, guarded by the session's own lock.
 */
package ads;

public final class JsSession extends ResultHolder<JsEngine> {
    final EngineHandle engine;
    private final Object lock = new Object();
    private boolean started;

    public JsSession(EngineHandle engine) {
        this.engine = engine;
    }

    public final void start() {
        synchronized (this.lock) {
            if (!this.started) {
                this.started = true;
                this.listen(new SessionEndListener(), new ErrorListener());
                this.listen(new SessionStartListener(this), new SessionFailListener(this));
            }
        }
    }
}
