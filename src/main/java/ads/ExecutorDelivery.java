/*
 * Hands request results and errors to AdResponseTask, which runs on a MainThreadExecutor built
 * from the given Handler.
 */
package ads;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Delivers request responses via an {@link Executor}.
 */
public final class ExecutorDelivery implements ResponseDelivery {
    /**
     * Used for posting responses.
     */
    private final Executor executor;

    public ExecutorDelivery(Handler handler) {
        this.executor = new MainThreadExecutor(handler);
    }

    @Override
    public final void postResponse(HttpRequest<?> request, Outcome<?> response) {
        postResponse(request, response, null);
    }

    @Override
    public final void postResponse(HttpRequest<?> request, Outcome<?> response,
                                   Runnable runnable) {
        // The request is marked delivered and tagged before the task is queued.
        request.markDelivered();
        request.addMarker("post-response");
        executor.execute(new AdResponseTask(request, response, runnable));
    }

    @Override
    public final void postError(HttpRequest<?> request, AdLoadException error) {
        request.addMarker("post-error");
        // The error is wrapped in an Outcome so both paths hand AdResponseTask the same type.
        Outcome<?> response = new Outcome<>(error);
        executor.execute(new AdResponseTask(request, response, null));
    }
}
