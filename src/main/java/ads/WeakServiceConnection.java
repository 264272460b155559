/*
 * Service connection that forwards message and disconnect events to a ServiceListener held only
 * through a WeakReference, so the connection does not keep the listener reachable. Once the
 * listener has been collected, events are dropped.
 */
package ads;

import android.content.ComponentName;

import java.lang.ref.WeakReference;

public final class WeakServiceConnection extends BaseServiceConnection {
    private WeakReference<ServiceListener> listenerRef;

    @Override
    public final void onMessage(ServiceClient client) {
        // get returns null after the listener is collected, and the event is then ignored.
        ServiceListener listener= this.listenerRef.get();
        if (listener != null) {
            listener.onMessage(client);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ServiceListener listener= this.listenerRef.get();
        if (listener != null) {
            listener.onDisconnect();
        }
    }

    public WeakServiceConnection(ServiceListener listener) {
        this.listenerRef = new WeakReference<ServiceListener>(listener);
    }
}
