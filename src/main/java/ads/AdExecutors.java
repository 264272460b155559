/*
 * Holds two shared thread pools and static helpers to submit work to them. submit and
 * submitCallable use the default pool, which hands each task straight to a thread. submitToLoader
 * queues tasks on a fixed pool of five loader threads, built in the static block.
 */
package ads;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Contains executors for common tasks that require concurrency.
 */
@KeepAnnotation
public final class AdExecutors {

  /**
   * SynchronousQueue holds no tasks, so each submission needs an idle or new thread; 2 core
   * threads stay, and extra threads up to Integer.MAX_VALUE end after 10 idle seconds.
   */
  public static final AdExecutorService DEFAULT_EXECUTOR =
      AdExecutorServices.wrap(new ThreadPoolExecutor(
          2,
          Integer.MAX_VALUE,
          10L,
          TimeUnit.SECONDS,
          new SynchronousQueue(),
          newThreadFactory("Default")));
  // Five threads, keep alive for 10s.
  private static final AdExecutorService LOADER_EXECUTOR;

  private static ThreadFactory newThreadFactory(String name) {
    return new AdWorkerThreadFactory2(name);
  }

  public static AdFuture<?> submit(Runnable task) {
    return DEFAULT_EXECUTOR.submit(task);
  }

  public static <T> AdFuture<T> submitCallable(Callable<T> task) {
    return DEFAULT_EXECUTOR.submit(task);
  }

  public static AdFuture<?> submitToLoader(Runnable task) {
    return LOADER_EXECUTOR.submit(task);
  }

  static {
    ThreadPoolExecutor threadPoolExecutor =
        new ThreadPoolExecutor(5, 5, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), newThreadFactory("Loader"));

    // Core threads otherwise never time out; this lets all five loader threads exit when idle.
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    LOADER_EXECUTOR = AdExecutorServices.wrap(threadPoolExecutor);
  }
}
