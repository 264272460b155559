package ads;

/**
 * Builds the hidden engine web view on the main thread, subscribes its load messages and loads
 * the engine script.
 */
final class EngineCreateTask implements Runnable {
    private final JsEngineManager manager;
    private final GestureHandler gestureHandler;
    private final EngineHandle engine;

    EngineCreateTask(JsEngineManager manager, GestureHandler gestureHandler, EngineHandle engine) {
        this.manager = manager;
        this.gestureHandler = gestureHandler;
        this.engine = engine;
    }

    @Override
    public final void run() {
        // The web view has to be built on the main thread.
        ActivityUtil.handler.post(new Runnable() {
            @Override
            public final void run() {
                create();
            }
        });
    }

    private void create() {
        try {
            JsWebView webView = new JsWebView(this.manager.appContext, this.manager.settings, this.gestureHandler);
            webView.setOverlay(new EngineLoadTimer(this.manager, this.engine, webView));
            webView.subscribe("/jsLoaded", new EngineLoadedListener(this.manager, this.engine, webView));
            webView.loadUrl(this.manager.jsUrl);
        } catch (Throwable e) {
            AdLog.error("Error creating webview.", e);
            this.engine.fail(e);
        }
    }
}
