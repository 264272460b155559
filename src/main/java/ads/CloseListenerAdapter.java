/*
 * Turns a close event into a ready callback and ignores the load request the event carries.
 */
package ads;

final class CloseListenerAdapter implements CloseListener {
    private final ReadyCallback readyCallback;

    CloseListenerAdapter(ReadyCallback readyCallback) {
        this.readyCallback = readyCallback;
    }

    @Override
    public final void onClose(LoadRequest loadRequest) {
        readyCallback.onReady();
    }
}
