/*
 * Passes one AdResponse to the dispatcher's response listener, then reports its request id; with
 * no response listener set it does nothing.
 */
package ads;

import android.os.RemoteException;

/**
 * Delivers an ad response to the response listener.
 */
final class AdRequestTask implements Runnable {
	private final AdDispatcher owner;
	private final AdResponse ad;

	AdRequestTask(AdDispatcher owner, AdResponse ad) {
		this.owner = owner;
		this.ad = ad;
	}

	@Override
	public final void run() {
		try {
			if (owner.listener.responseListener != null) {
				owner.listener.responseListener.onResponse(ad);
				owner.notifyResult(ad.requestId);
			}
		} catch (RemoteException e) {
			// A RemoteException here also skips notifyResult.
			AdLog.logError("#007 Could not call remote method.", e);
		}
	}
}
