/*
 * Callbacks that WeakServiceConnection forwards for a message and for a service disconnection.
 */
package ads;

public interface ServiceListener {
    void onDisconnect();
    void onMessage(ServiceClient client);
}
