/*
 * JS event listener that casts the event source to AdWebView and passes it to its owner's
 * handleWebView; the event map is ignored.
 */
package ads;

import java.util.Map;

final class ViewEventHandler implements JsEventListener {
    private final ViewEventOwner owner;

    ViewEventHandler(ViewEventOwner viewEventOwner) {
        this.owner = viewEventOwner;
    }

    @Override
    public final void onEvent(Object obj, Map map) {
        this.owner.handleWebView((AdWebView) obj);
    }
}
