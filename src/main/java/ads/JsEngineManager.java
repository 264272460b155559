/*
 * Keeps one current JavaScript engine, hands out sessions on it and swaps in replacements loaded
 * in the background. The state field and currentEngine are shared with the ready, loaded and fail
 * listeners, and every change happens under the lock field. getEngine sets the state to 2 when it
 * starts a load, success callbacks set it to 0, and a failure sets it to 1.
 */
package ads;

import android.content.Context;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@KeepAnnotation
public final class JsEngineManager {
    final String jsUrl;
    final Context appContext;
    final AccountState settings;
    ValueListener<AdWebViewApi> readyListeners;
    final Object lock = new Object();
    private ValueListener<AdWebViewApi> failedListeners;
    EngineHandle currentEngine;
    int state = 1;

    public final JsSession getEngine() {
        synchronized (this.lock) {
            // With no engine, or one in state -1, a new engine becomes current at once, and a
            // session is opened on it before it has loaded.
            if (this.currentEngine == null || this.currentEngine.state == -1) {
                this.state = 2;
                this.currentEngine = this.createEngine(null);
                return this.currentEngine.openSession();
            }

            switch (this.state) {
                case 0:
                    return this.currentEngine.openSession();
                case 1:
                    // Start loading a replacement while still serving the current engine.
                    this.state = 2;
                    // The replacement is not stored here. It becomes current only when its ready
                    // listener fires, and meanwhile this case falls through to serve the old
                    // engine.
                    this.createEngine(null);
                case 2:
                default:
                    return this.currentEngine.openSession();
            }
        }
    }

    public JsEngineManager(Context context, AccountState settings, String jsUrl) {
        this.jsUrl = jsUrl;
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.settings = settings;
        this.readyListeners = new NoopListener<>();
        this.failedListeners = new NoopListener<>();
    }

    public JsEngineManager(Context context, AccountState settings, String jsUrl,
                           ValueListener<AdWebViewApi> readyListeners, ValueListener<AdWebViewApi> failedListeners) {
        this(context, settings, jsUrl);
        this.readyListeners = readyListeners;
        this.failedListeners = failedListeners;
    }

    protected final EngineHandle createEngine(GestureHandler gestureHandler) {
        EngineHandle result = new EngineHandle(this.failedListeners);
        AdExecutorServices.executor.execute(new EngineCreateTask(this, gestureHandler, result));
        // The ready and fail listeners take this manager, so they can update its state under the
        // same lock.
        result.listen(new EngineReadyListener(this, result), new EngineFailListener(this, result));
        return result;
    }
}
