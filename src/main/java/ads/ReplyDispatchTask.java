/*
 * Delivers one ReplyMessage to the owner's service reply listener, then passes its payload to the
 * owner's dispatchResult; with no listener set both steps are skipped, and a RemoteException is
 * logged, not rethrown.
 */
package ads;

import android.os.RemoteException;

final class ReplyDispatchTask implements Runnable {
    private final AdDispatcher owner;
    private final ReplyMessage reply;

    ReplyDispatchTask(AdDispatcher owner, ReplyMessage reply) {
        this.owner = owner;
        this.reply = reply;
    }

    public final void run() {
        try {
            if (this.owner.service.replyListener != null) {
                this.owner.service.replyListener.onReply(this.reply);
                this.owner.dispatchResult(this.reply.getPayload());
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
