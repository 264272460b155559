/*
 * Adapts a listener for the web view's handlers. It replaces the event source with the owning
 * JsWebView and passes the params through unchanged.
 */
package ads;

import java.util.Map;

final class ListenerWrapper implements JsEventListener {
    private final JsWebView host;
    final JsEventListener<? super JsEngine> listener;

    public ListenerWrapper(JsWebView host, JsEventListener listener) {
        this.host = host;
        this.listener = listener;
    }

    public final void onEvent(Object source, Map params) {
        this.listener.onEvent(this.host, params);
    }
}
