/*
 * Delivers one DataMessage to the owner's service data listener, then hands its payload to the
 * owner's dispatchResult; a RemoteException inside that block is logged and swallowed.
 */
package ads;

import android.os.RemoteException;

final class DataDispatchTask implements Runnable {
    private final AdDispatcher owner;
    private final DataMessage data;

    DataDispatchTask(AdDispatcher owner, DataMessage data) {
        this.owner = owner;
        this.data = data;
    }

    public final void run() {
        try {
            // With no listener set, nothing is delivered and dispatchResult is skipped.
            if (this.owner.service.dataListener != null) {
                this.owner.service.dataListener.onData(this.data);
                this.owner.dispatchResult(this.data.getPayload());
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
