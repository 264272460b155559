/*
 * Delivers one completed outcome to an HttpRequest: it marks delivery started, passes on either
 * the value or the failure, reports the response as intermediate or done, then runs an optional
 * callback.
 */
package ads;

final class AdResponseTask implements Runnable {

    private final HttpRequest request;
    private final Outcome outcome;
    private final Runnable callback;

    @Override
    public final void run() {
        request.beginDelivery();
        if (outcome.failure == null) {
            request.deliverResult(outcome.value);
        } else {
            HttpRequest httpRequest = request;
            AdLoadException adLoadException = outcome.failure;
            ErrorListener errorListener;
            // Only the listener read happens under the request's lock; onError is called after the
            // lock is released, and a null listener drops the error.
            synchronized (httpRequest.lock) {
                errorListener = httpRequest.listener;
            }
            if (errorListener != null) {
                errorListener.onError(adLoadException);
            }
        }
        // A consumed outcome is reported as intermediate, so reportDone is not called on that
        // path.
        if (outcome.consumed) {
            request.reportIntermediate("intermediate-response");
        } else {
            request.reportDone("done");
        }
        if (callback != null) {
            callback.run();
        }
    }

    public AdResponseTask(HttpRequest httpRequest, Outcome outcome, Runnable runnable) {
        request = httpRequest;
        this.outcome = outcome;
        callback = runnable;
    }
}
