/*
 * Predicate used by JsWebView.unsubscribe. It accepts a handler only if the handler is a
 * ListenerWrapper whose wrapped listener equals the given one.
 */
package ads;

final class ListenerMatcher implements GmsgPredicate {
    private final JsEventListener listener;

    public final boolean apply(Object o) {
        JsEventListener listener = this.listener;
        // An argument that is not a JsEventListener makes this cast throw ClassCastException.
        JsEventListener other = (JsEventListener) o;
        return other instanceof ListenerWrapper
                && ((ListenerWrapper) other).listener.equals(listener);
    }

    ListenerMatcher(JsEventListener listener) {
        this.listener = listener;
    }
}
