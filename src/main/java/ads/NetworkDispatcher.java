/*
 * Background worker that takes requests one at a time from a shared blocking queue, runs each
 * through the RequestExecutor, and posts either the parsed outcome or an AdLoadException to
 * ResponseDelivery. For a not-modified response it falls back to the request's cache entry. A
 * cacheable outcome is stored in the Cache under the request's cache key before it is delivered.
 * The thread exits only when it is interrupted while waiting and quit is set; an interrupt without
 * quit just resumes waiting.
 */
package ads;

import android.os.Process;
import android.os.SystemClock;

import java.util.concurrent.BlockingQueue;

/**
 * Thread that runs queued requests over the network, caches cacheable responses and posts the
 * result or the error.
 */
final class NetworkDispatcher extends Thread {
    private final BlockingQueue<HttpRequest<?>> queue;
    private final RequestExecutor network;
    private final Cache cache;
    private final ResponseDelivery delivery;
    /** Set before the interrupt so the thread exits instead of taking the next request. */
    volatile boolean quit;

    NetworkDispatcher(BlockingQueue<HttpRequest<?>> queue, RequestExecutor network, Cache cache,
                      ResponseDelivery delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public final void run() {
        // Background priority keeps network work from competing with the UI thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            HttpRequest<?> request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    // Restores the interrupt flag that catching InterruptedException cleared
                    // before leaving run.
                    Thread.currentThread().interrupt();
                    return;
                }
                continue;
            }
            processRequest(request);
        }
    }

    private void processRequest(HttpRequest<?> request) {
        long startMillis = SystemClock.elapsedRealtime();
        request.addMarker("network-queue-take");
        try {
            NetworkResponse response = execute(request);
            request.addMarker("network-http-complete");
            if (response.notModified) {
                // The server confirmed the cached copy: nothing new when it was already delivered.
                if (request.hasHadResponseDelivered()) {
                    request.reportDone("not-modified");
                    return;
                }
                // With no cache entry, the bare not-modified response is parsed as it is.
                if (request.cacheEntry != null) {
                    response = request.cacheEntry.response;
                }
            }
            Outcome<?> outcome = request.parseResponse(response);
            request.addMarker("network-parse-complete");
            if (request.cacheable && outcome.cacheResponse != null) {
                Cache.Entry entry = Cache.Entry.fromResponse(outcome.cacheResponse);
                if (entry != null) {
                    cache.put(request.getCacheKey(), entry);
                    request.addMarker("network-cache-written");
                }
            }
            delivery.postResponse(request, outcome);
        } catch (AdLoadException e) {
            // The time from taking the request to the failure is stored on the error before
            // posting. Any other exception is wrapped the same way, so the error posted is an
            // AdLoadException.
            e.timestampMillis = SystemClock.elapsedRealtime() - startMillis;
            delivery.postError(request, e);
        } catch (Exception e) {
            AdLog.e("Unhandled exception " + e, e);
            AdLoadException error = new AdLoadException(e);
            error.timestampMillis = SystemClock.elapsedRealtime() - startMillis;
            delivery.postError(request, error);
        }
    }

    private NetworkResponse execute(HttpRequest<?> request) throws AdLoadException {
        NetworkResponse response = network.executeRequest(request);
        // A null result from the executor becomes an AdLoadException, which processRequest posts
        // as an error.
        if (response == null) {
            throw new AdLoadException("No response from the network.");
        }
        return response;
    }
}
