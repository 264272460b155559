/*
 * Runnable that hands one gmsg's parameters to one listener, together with the registry's
 * reference. The reference is read when the task runs, not when the task is created.
 */
package ads;

import java.util.Map;

final class GmsgDispatchTask implements Runnable {
    private final GmsgListenerRegistry registry;
    private final JsEventListener listener;
    private final Map params;

    GmsgDispatchTask(GmsgListenerRegistry gmsgListenerRegistry, JsEventListener listener, Map map) {
        registry = gmsgListenerRegistry;
        this.listener = listener;
        params = map;
    }

    @Override
    public final void run() {
        GmsgListenerRegistry gmsgListenerRegistry = registry;
        listener.onEvent(gmsgListenerRegistry.getReference(), params);
    }
}
