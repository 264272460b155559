package ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Helpers for values held in futures: completed futures, and reading a future's value with a
 * fallback when it fails.
 */
@KeepAnnotation
public final class OptionalValues {

    private OptionalValues() {}

    /** Returns a future already completed with the value. */
    public static <T> AdFuture<T> of(T value) {
        BlockingFuture<T> future = new BlockingFuture<T>();
        future.set(value);
        return future;
    }

    /** Waits for the future's value; the default stands in when it fails or is cancelled. */
    public static <T> T valueOrDefault(Future<T> future, T defaultValue) {
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            AdLog.warn("Interrupted while waiting for a value.", e);
        } catch (ExecutionException | RuntimeException e) {
            AdLog.warn("Could not get the value.", e);
        }
        return defaultValue;
    }

    /**
     * Waits at most the timeout for the future's value; the default stands in when it fails, is
     * cancelled or is not ready in time.
     */
    public static <T> T valueOrDefaultWithin(Future<T> future, T defaultValue, long timeout,
            TimeUnit unit) {
        try {
            return future.get(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            AdLog.warn("Interrupted while waiting for a value.", e);
        } catch (ExecutionException | TimeoutException | RuntimeException e) {
            AdLog.warn("Could not get the value in time.", e);
        }
        return defaultValue;
    }
}
