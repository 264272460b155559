/*
 * Passes one ReplyMessage to the dispatcher's reply listener, then reports its message id; with no
 * reply listener set it does nothing.
 */
package ads;

import android.os.RemoteException;

/**
 * Delivers a reply message to the reply listener.
 */
final class AdResponseTask2 implements Runnable {
	private final AdDispatcher owner;
	private final ReplyMessage ad;

	AdResponseTask2(AdDispatcher owner, ReplyMessage ad) {
		this.owner = owner;
		this.ad = ad;
	}

	@Override
	public final void run() {
		try {
			if (owner.listener.replyListener != null) {
				owner.listener.replyListener.onReply(ad);
				owner.notifyResult(ad.getMessageId());
			}
		} catch (RemoteException e) {
			// A RemoteException here also skips notifyResult.
			AdLog.logError("#007 Could not call remote method.", e);
		}
	}
}
