/*
 * Two-stage request queue. add tags each request with this queue and a rising sequence number,
 * records it in activeRequests, and places it on the cache queue if cacheable or on the network
 * queue otherwise. stop quits any running threads and starts one cache dispatcher and four network
 * dispatchers. All of them share the two priority queues, the cache and the delivery.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue {
    private CacheDispatcher dispatcher;
    private final PriorityBlockingQueue<HttpRequest<?>> cacheQueue;
    private final Cache cache;
    private final NetworkDispatcher[] dispatchers;
    private final PriorityBlockingQueue<HttpRequest<?>> networkQueue;
    private final ResponseDelivery delivery;
    private final AtomicInteger sequenceCounter = new AtomicInteger();
    final Set<HttpRequest<?>> activeRequests = new HashSet<>();
    final List<Object> finishedList = new ArrayList<>();
    private final RequestExecutor network;

    public final void stop() {
        // Shut down any running dispatchers, then start a fresh set.
        if (this.dispatcher != null) {
            this.dispatcher.quit();
        }

        for (NetworkDispatcher d : this.dispatchers) {
            if (d != null) {
                // quit is set before interrupt, so the flag is already in place when the
                // interrupted thread wakes.
                d.quit = true;
                d.interrupt();
            }
        }

        // New dispatchers reuse the existing queues, so requests already queued survive the
        // restart.
        this.dispatcher = new CacheDispatcher(this.cacheQueue, this.networkQueue,
                this.cache, this.delivery);
        this.dispatcher.start();

        for (int i = 0; i < this.dispatchers.length; ++i) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(this.networkQueue,
                    this.network, this.cache, this.delivery);
            this.dispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }

    }

    public final <T> HttpRequest<T> add(HttpRequest<T> request) {
        request.queue = this;
        Set<?> requests = this.activeRequests;
        synchronized (requests) {
            // activeRequests is a plain HashSet, so additions are synchronized on the set itself.
            this.activeRequests.add(request);
        }

        // The counter is atomic and starts at 0, so the first request gets 1, and concurrent add
        // calls each get a distinct number.
        request.sequence = this.sequenceCounter.incrementAndGet();
        request.addMarker("add-to-queue");
        (!request.cacheable ? this.networkQueue : this.cacheQueue).add(request);
        return request;
    }

    private RequestQueue(Cache cache, RequestExecutor network) {
        // Responses are delivered through a Handler bound to the main Looper.
        this(cache, network, new ExecutorDelivery(new Handler(Looper.getMainLooper())));
    }

    public RequestQueue(Cache cache, RequestExecutor network, byte b) {
        this(cache, network);
    }

    private RequestQueue(Cache cache, RequestExecutor network, ResponseDelivery delivery) {
        this.cacheQueue = new PriorityBlockingQueue<>();
        this.networkQueue = new PriorityBlockingQueue<>();
        this.cache = cache;
        this.network = network;
        // Fixes the pool at four network threads. The slots stay null until stop first fills them,
        // which is why stop checks for null.
        this.dispatchers = new NetworkDispatcher[4];
        this.delivery = delivery;
    }
}
