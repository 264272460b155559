package ads;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State shared by the tasks that hand loaded native ads to the listener registered for their
 * format: the listeners, and the ads delivered so far. A load fails on the ad listener when its
 * last ad found no listener and none was delivered.
 */
final class AdDispatcher {
    /** Takes an ad in the unified form. */
    interface AdResponseListener {
        void onResponse(AdResponse response) throws RemoteException;
    }

    /** Takes an app-install ad. */
    interface DataListener {
        void onData(DataMessage message) throws RemoteException;
    }

    /** Takes a content ad. */
    interface ReplyListener {
        void onReply(ReplyMessage message) throws RemoteException;
    }

    /** Takes a custom template ad or app event registered under its key. */
    interface EventHandler {
        void handle(Object message) throws RemoteException;
    }

    /** The listeners of one native ad load. */
    static final class Listeners {
        AdResponseListener responseListener;
        DataListener dataListener;
        ReplyListener replyListener;
        final Map<String, EventHandler> appEventHandlers = new HashMap<>();
    }

    final Listeners listener;
    private final AdListener2 adListener;
    /** Whether more ads of the current load follow the one being delivered. */
    boolean hasNext;
    private final List<String> deliveredIds = new ArrayList<>();

    AdDispatcher(Listeners listener, AdListener2 adListener) {
        this.listener = listener;
        this.adListener = adListener;
    }

    static AdResponse toAdResponse(BaseMessage ad) {
        return new AdResponse(ad.json);
    }

    /** Records the id of a delivered ad. */
    final void notifyResult(String id) {
        deliveredIds.add(id);
    }

    /** An ad found no listener; the load fails with errorCode once its last ad found none either. */
    final void notifyResult(int errorCode, boolean hasNext) {
        if (hasNext || !deliveredIds.isEmpty() || adListener == null) {
            return;
        }
        try {
            adListener.onAdFailedToLoad(errorCode);
        } catch (RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
        }
    }
}
