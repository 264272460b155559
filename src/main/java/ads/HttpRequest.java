package ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One HTTP request of the request queue: its URL, priority, cache key and the
 * delivery of its parsed result or error. Subclasses parse the network response and hand the
 * result to their listener.
 */
public abstract class HttpRequest<T> implements Comparable<HttpRequest<T>> {
    /**
     * Order in which queued requests are taken; higher priorities go first.
     */
    public enum Priority { LOW, NORMAL, HIGH, IMMEDIATE }

    /** The request URL. */
    public final String label;
    /** Timeline of the markers this request passed, logged when it finishes. */
    final EventTimeline eventLogger = new EventTimeline();
    /** Guards the delivered flag. */
    final Object lock = new Object();
    ErrorListener listener;
    RequestQueue queue;
    int sequence;
    boolean cacheable = true;
    Priority priority = Priority.NORMAL;
    /** A stale or expired cache entry that the network response refreshes. */
    Cache.Entry cacheEntry;
    private boolean delivered;

    protected HttpRequest(String url, ErrorListener listener) {
        this.label = url;
        this.listener = listener;
    }

    /**
     * Parses the network response into an outcome; the outcome's response is cached when set.
     */
    protected abstract Outcome<T> parseResponse(NetworkResponse response);

    /**
     * Hands a parsed result to the subclass's listener, on the delivery thread.
     */
    protected abstract void deliverResult(T result);

    /**
     * Parameters sent with the request; none by default.
     */
    protected Map<String, String> getParameters() {
        return Collections.emptyMap();
    }

    public String getCacheKey() {
        return label;
    }

    final void markDelivered() {
        synchronized (lock) {
            delivered = true;
        }
    }

    final boolean hasHadResponseDelivered() {
        synchronized (lock) {
            return delivered;
        }
    }

    final void addMarker(String tag) {
        eventLogger.record(tag, Thread.currentThread().getId());
    }

    final void beginDelivery() {
        addMarker("begin-delivery");
    }

    /**
     * Marks a response that is followed by another one, such as a cached response being refreshed.
     */
    final void reportIntermediate(String tag) {
        addMarker(tag);
    }

    /**
     * Ends the request: it leaves the queue's active set and its timeline is logged, on the main
     * thread.
     */
    final void reportDone(String tag) {
        if (queue != null) {
            synchronized (queue.activeRequests) {
                queue.activeRequests.remove(this);
            }
        }
        long threadId = Thread.currentThread().getId();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new DelayedEventRunnable(this, tag, threadId));
            return;
        }
        eventLogger.record(tag, threadId);
        eventLogger.record(toString());
    }

    /**
     * Higher priority first; equal priorities keep the order in which they were queued.
     */
    @Override
    public int compareTo(HttpRequest<T> other) {
        return priority == other.priority ? sequence - other.sequence
                : other.priority.ordinal() - priority.ordinal();
    }

    @Override
    public String toString() {
        return label + " " + priority + " " + sequence;
    }

    /**
     * Markers with the time they were passed; logged as one block once the request is done.
     */
    static final class EventTimeline {
        private final List<String> markers = new ArrayList<>();
        private final long startMillis = SystemClock.elapsedRealtime();

        synchronized void record(String name, long threadId) {
            markers.add(String.format("(+%-4d) [%2d] %s",
                    SystemClock.elapsedRealtime() - startMillis, threadId, name));
        }

        /**
         * Logs the markers under the given header and clears them.
         */
        synchronized void record(String header) {
            StringBuilder log = new StringBuilder(header);
            for (String marker : markers) {
                log.append('\n').append(marker);
            }
            markers.clear();
            AdLog.d(log.toString());
        }
    }
}
