package ads;

import java.util.concurrent.CompletableFuture;

/**
 * One request waiting for its response by request id; the future completes at most once, under
 * the lock.
 */
final class PendingRequest {
    final Object lock = new Object();
    final String requestId;
    final CompletableFuture<AdResponse> future = new CompletableFuture<>();

    PendingRequest(String requestId) {
        this.requestId = requestId;
    }
}
