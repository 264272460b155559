package ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future that runs listeners once it completes; each listener runs on the executor given with
 * it.
 */
@KeepAnnotation
public interface AdFuture<V> extends Future<V> {

    /**
     * Runs the listener on the executor when the future completes (set, failed or cancelled), or
     * at once if it is already done.
     */
    void addListener(Runnable listener, Executor executor);
}
