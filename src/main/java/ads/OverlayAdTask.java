/*
 * Passes one DataMessage to the dispatcher's data listener, then reports its message id; with no
 * data listener set it does nothing.
 */
package ads;

import android.os.RemoteException;

/**
 * Delivers a data message to the data listener.
 */
final class OverlayAdTask implements Runnable {
	private final AdDispatcher owner;
	private final DataMessage ad;

	OverlayAdTask(AdDispatcher owner, DataMessage ad) {
		this.owner = owner;
		this.ad = ad;
	}

	@Override
	public final void run() {
		try {
			if (owner.listener.dataListener != null) {
				owner.listener.dataListener.onData(ad);
				owner.notifyResult(ad.getMessageId());
			}
		} catch (RemoteException e) {
			// A RemoteException here also skips notifyResult.
			AdLog.logError("#007 Could not call remote method.", e);
		}
	}
}
