/*
 * Looks up the app event handler registered under key and hands it the event's mediation value,
 * logging any RemoteException from the call.
 */
package ads;

import android.os.RemoteException;

/**
 * Dispatches an event to the handler registered under the given key.
 */
final class AppEventTask implements Runnable {
	private final AdDispatcher owner;
	private final String key;
	private final AdRequestConfig event;

	AppEventTask(AdDispatcher owner, String key, AdRequestConfig event) {
		this.owner = owner;
		this.key = key;
		this.event = event;
	}

	@Override
	public final void run() {
		try {
			// Unlike the other tasks, this one calls notifyResult for nothing and checks no
			// listener for null.
			owner.listener.appEventHandlers.get(key).handle(event.mediation);
		} catch (RemoteException e) {
			AdLog.logError("#007 Could not call remote method.", e);
		}
	}
}
