/*
 * Delivers one AdResponse to the owner's service ad listener and then forwards the response
 * payload to the owner's dispatchResult; both are skipped when no listener is set, and a
 * RemoteException is only logged.
 */
package ads;

import android.os.RemoteException;

final class ResponseDispatchTask implements Runnable {
    private final AdDispatcher owner;
    private final AdResponse response;

    ResponseDispatchTask(AdDispatcher owner, AdResponse response) {
        this.owner = owner;
        this.response = response;
    }

    public final void run() {
        try {
            if (this.owner.service.adListener != null) {
                this.owner.service.adListener.onAdResponse(this.response);
                this.owner.dispatchResult(this.response.getPayload());
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
