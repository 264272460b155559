package ads;

/**
 * The renderer of a hidden engine web view; closing it stops whatever the ending session left
 * loading, while the engine itself stays up for later sessions.
 */
final class JsWebViewRenderer implements Renderer {
    private final JsWebView host;

    JsWebViewRenderer(JsWebView host) {
        this.host = host;
    }

    @Override
    public final void close() {
        ActivityUtil.handler.post(new Runnable() {
            @Override
            public final void run() {
                host.webView.stopLoading();
            }
        });
    }
}
