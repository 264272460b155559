/*
 * Routes gmsg URIs to listeners that are registered per path. handleGmsgUri accepts only the gmsg
 * scheme with host mobileads.google.com, then parses the parameters and passes them to
 * dispatchGmsg. dispatchGmsg queues one GmsgDispatchTask per listener on the shared executor, so
 * listeners run asynchronously and receive the reference supplied by the subclass. All map access
 * is synchronized on the registry. Each path's list is copy-on-write, so iterating it in dispatch
 * sees a snapshot.
 */
package ads;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@KeepAnnotation
public abstract class GmsgListenerRegistry<ReferenceT> {
    private final Map<String, CopyOnWriteArrayList<JsEventListener<? super ReferenceT>>> listeners =
            new HashMap();

    private final synchronized void dispatchGmsg(String path, Map<String, String> params) {
        // Parameter strings are built and logged only when isLoggable(2) holds, which avoids the
        // string building otherwise.
        if (AdLog.isLoggable(2)) {
            AdLog.verbose(
                    new StringBuilder(15 + String.valueOf(path).length())
                            .append("Received GMSG: ")
                            .append(path)
                            .toString());
            for (String eventName : params.keySet()) {
                String data = (String) params.get(eventName);
                AdLog.verbose(
                        new StringBuilder(4 + String.valueOf(eventName).length() + String.valueOf(data).length())
                                .append("  ")
                                .append(eventName)
                                .append(": ")
                                .append(data)
                                .toString());
            }
        }

        CopyOnWriteArrayList<JsEventListener<? super ReferenceT>> gmsgListeners =
                (CopyOnWriteArrayList) this.listeners.get(path);
        // A path with no registered listeners is dropped without any effect.
        if (gmsgListeners != null) {
            Iterator iterator = gmsgListeners.iterator();
            while (iterator.hasNext()) {
                AdExecutorServices.executor
                        .execute(new GmsgDispatchTask(this, (JsEventListener) iterator.next(), params));
            }
        }
    }

    public abstract ReferenceT getReference();

    public final boolean handleGmsgUri(Uri gmsg) {
        // Scheme and host are compared case-insensitively. Any other URI returns false without
        // dispatching anything.
        if (!"gmsg".equalsIgnoreCase(gmsg.getScheme())
                || !"mobileads.google.com".equalsIgnoreCase(gmsg.getHost())) {
            return false;
        }
        String path = gmsg.getPath();
        AdGlobals.getActivityUtil();
        // The path is used exactly as getPath returns it, so it must equal the key that was given
        // to addListener.
        dispatchGmsg(path, ActivityUtil.parseGmsgUri(gmsg));
        return true;
    }

    public final synchronized void addListener(
            String path, JsEventListener<? super ReferenceT> callback) {
        CopyOnWriteArrayList<JsEventListener<? super ReferenceT>> gmsgListeners =
                (CopyOnWriteArrayList) this.listeners.get(path);
        if (gmsgListeners == null) {
            // The list is created on the first listener for a path. Duplicates are allowed, so
            // adding the same listener twice makes it run twice per message.
            gmsgListeners = new CopyOnWriteArrayList();
            this.listeners.put(path, gmsgListeners);
        }
        gmsgListeners.add(callback);
    }

    /**
     * Clears every path, but tasks already queued on the executor still run.
     */
    public synchronized void clearListeners() {
        this.listeners.clear();
    }

    public final synchronized void removeListener(
            String path, JsEventListener<? super ReferenceT> callback) {
        CopyOnWriteArrayList<JsEventListener<? super ReferenceT>> gmsgListeners =
                (CopyOnWriteArrayList) this.listeners.get(path);
        if (gmsgListeners == null) {
            return;
        }
        // Removes only the first equal entry, so a listener added twice stays registered once.
        gmsgListeners.remove(callback);
    }

    public final synchronized void removeListenersIf(String path, GmsgPredicate<JsEventListener<? super ReferenceT>> predicate) {
        CopyOnWriteArrayList<JsEventListener<? super ReferenceT>> gmsgListeners =
                (CopyOnWriteArrayList) this.listeners.get(path);
        if (gmsgListeners == null) {
            return;
        }
        // Matches are collected first and then removed in one call, so the copy-on-write list is
        // copied once rather than once per match.
        List<JsEventListener<? super ReferenceT>> listenersToRemove = new ArrayList();
        for (JsEventListener<? super ReferenceT> listener : gmsgListeners) {
            if (predicate.apply(listener)) {
                listenersToRemove.add(listener);
            }
        }
        gmsgListeners.removeAll(listenersToRemove);
    }
}
