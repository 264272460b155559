/*
 * Delivers one custom template ad to the message listener registered under its template id; a
 * RemoteException is logged and swallowed, and no payload is passed to dispatchResult.
 */
package ads;

import android.os.RemoteException;

final class MessageDispatchTask implements Runnable {
    private final AdDispatcher owner;
    private final NativeCustomTemplateAd message;

    MessageDispatchTask(AdDispatcher owner, NativeCustomTemplateAd eventData) {
        this.owner = owner;
        this.message = eventData;
    }

    public final void run() {
        try {
            String templateId = this.message.getCustomTemplateId();
            this.owner.service.messageListeners.get(templateId).onMessage(this.message);
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
