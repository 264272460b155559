package ads;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

/**
 * Thread that serves queued requests from the cache: fresh entries are delivered, entries needing
 * a refresh are delivered and sent on to the network, missing or expired ones go to the network.
 */
final class CacheDispatcher extends Thread {
    private final BlockingQueue<HttpRequest<?>> cacheQueue;
    private final BlockingQueue<HttpRequest<?>> networkQueue;
    private final Cache cache;
    private final ResponseDelivery delivery;
    private volatile boolean quit;

    CacheDispatcher(BlockingQueue<HttpRequest<?>> cacheQueue,
                    BlockingQueue<HttpRequest<?>> networkQueue, Cache cache,
                    ResponseDelivery delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    /**
     * Stops the thread; a request being processed is finished first.
     */
    final void quit() {
        quit = true;
        interrupt();
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        cache.initialize();
        while (true) {
            try {
                processRequest(cacheQueue.take());
            } catch (InterruptedException e) {
                if (quit) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    private void processRequest(final HttpRequest<?> request) {
        request.addMarker("cache-queue-take");
        Cache.Entry entry = cache.get(request.getCacheKey());
        if (entry == null || entry.isExpired()) {
            request.addMarker(entry == null ? "cache-miss" : "cache-hit-expired");
            request.cacheEntry = entry;
            networkQueue.add(request);
            return;
        }
        request.addMarker("cache-hit");
        Outcome<?> outcome = request.parseResponse(entry.response);
        request.addMarker("cache-hit-parsed");
        if (!entry.refreshNeeded()) {
            delivery.postResponse(request, outcome);
            return;
        }
        // The cached result is shown at once, then the network response replaces it.
        request.addMarker("cache-hit-refresh-needed");
        request.cacheEntry = entry;
        outcome.consumed = true;
        delivery.postResponse(request, outcome, () -> networkQueue.add(request));
    }
}
