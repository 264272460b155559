package ads;

import android.os.RemoteException;

/**
 * Dispatches a template ad to the handler registered for its template id.
 */
final class ActionTask implements Runnable {
	private final AdDispatcher owner;
	private final NativeCustomTemplateAd message;

	ActionTask(AdDispatcher owner, NativeCustomTemplateAd message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		try {
			// The template id picks the handler; a template with no registered handler causes a
			// NullPointerException.
			String template = message.getCustomTemplateId();
			owner.listener.appEventHandlers.get(template).handle(message);
		} catch (RemoteException e) {
			AdLog.logError("#007 Could not call remote method.", e);
		}
	}
}
