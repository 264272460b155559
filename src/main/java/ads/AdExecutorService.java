package ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * Executor service whose submitted tasks come back as listenable {@link AdFuture}s.
 */
@KeepAnnotation
public interface AdExecutorService extends ExecutorService {

    @Override
    AdFuture<?> submit(Runnable task);

    @Override
    <T> AdFuture<T> submit(Callable<T> task);
}
