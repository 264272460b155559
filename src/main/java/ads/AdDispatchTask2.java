/*
 * Runs delivery of one ad from a list. The listener is picked from the ad's class and from which
 * listeners are set, and the response listener wins over the data or reply listener. Before each
 * callback it records in the dispatcher whether more ads follow. After the callback it reports the
 * delivered id through notifyResult.
 */
package ads;

import android.os.RemoteException;

import java.util.List;

/**
 * Delivers an ad to the listener registered for its type.
 */
final class AdDispatchTask2 implements Runnable {
	private final AdDispatcher renderer;
	private final BaseMessage ad;
	private final int index;
	private final List adList;

	AdDispatchTask2(AdDispatcher renderer, BaseMessage ad, int index, List adList) {
		this.renderer = renderer;
		this.ad = ad;
		this.index = index;
		this.adList = adList;
	}

	@Override
	public final void run() {
		// If a listener callback throws RemoteException, the error is only logged and notifyResult
		// is skipped for that ad.
		try {
			if (ad instanceof DataMessage && renderer.listener.responseListener != null) {
				// hasNext is false only for the final position; for example, index 2 in a
				// three-item list gives 2 != 2, which is false.
				renderer.hasNext = index != adList.size() - 1;
				// The DataMessage is converted so the response listener receives the same
				// AdResponse type that it gets for replies.
				AdResponse adResponse = AdDispatcher.toAdResponse(ad);
				renderer.listener.responseListener.onResponse(adResponse);
				renderer.notifyResult(adResponse.requestId);
			} else if (ad instanceof DataMessage && renderer.listener.dataListener != null) {
				renderer.hasNext = index != adList.size() - 1;
				final DataMessage dataMessage = (DataMessage) ad;
				renderer.listener.dataListener.onData(dataMessage);
				renderer.notifyResult(dataMessage.getMessageId());
			} else if (ad instanceof ReplyMessage && renderer.listener.responseListener != null) {
				renderer.hasNext = index != adList.size() - 1;
				AdResponse adResponse = AdDispatcher.toAdResponse(ad);
				renderer.listener.responseListener.onResponse(adResponse);
				renderer.notifyResult(adResponse.requestId);
			} else if (ad instanceof ReplyMessage && renderer.listener.replyListener != null) {
				renderer.hasNext = index != adList.size() - 1;
				final ReplyMessage messageReply = (ReplyMessage) ad;
				renderer.listener.replyListener.onReply(messageReply);
				renderer.notifyResult(messageReply.getMessageId());
			} else {
				// No listener is registered for this ad type.
				renderer.notifyResult(3, index != adList.size() - 1);
			}
		} catch (RemoteException e) {
			AdLog.logError("#007 Could not call remote method.", e);
		}
	}
}
