package ads;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Executors of the SDK: wrapping of thread pools into {@link AdExecutorService}s, the shared
 * background executor and the direct executor.
 */
@KeepAnnotation
public final class AdExecutorServices {

    /**
     * Shared background executor: each task runs on the default pool of {@link AdExecutors}.
     */
    public static final Executor executor = new Executor() {
        @Override
        public void execute(Runnable task) {
            AdExecutors.DEFAULT_EXECUTOR.execute(task);
        }
    };

    /**
     * Runs each task at once on the calling thread.
     */
    public static final Executor DIRECT_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable task) {
            task.run();
        }
    };

    private AdExecutorServices() {}

    /**
     * Wraps the executor service so that its submitted tasks return {@link AdFuture}s.
     */
    public static AdExecutorService wrap(ExecutorService delegate) {
        return new ListeningExecutorService(delegate);
    }

    /** Runs tasks on the delegate as {@link TaskFuture}s. */
    private static final class ListeningExecutorService extends AbstractExecutorService
            implements AdExecutorService {
        private final ExecutorService delegate;

        ListeningExecutorService(ExecutorService delegate) {
            this.delegate = delegate;
        }

        @Override
        public AdFuture<?> submit(Runnable task) {
            return (AdFuture<?>) super.submit(task);
        }

        @Override
        public <T> AdFuture<T> submit(Callable<T> task) {
            return (AdFuture<T>) super.submit(task);
        }

        @Override
        protected <T> RunnableFuture<T> newTaskFor(Callable<T> task) {
            return new TaskFuture<T>(task);
        }

        @Override
        protected <T> RunnableFuture<T> newTaskFor(Runnable task, T value) {
            return new TaskFuture<T>(Executors.callable(task, value));
        }

        @Override
        public void execute(Runnable command) {
            delegate.execute(command);
        }

        @Override
        public void shutdown() {
            delegate.shutdown();
        }

        @Override
        public List<Runnable> shutdownNow() {
            return delegate.shutdownNow();
        }

        @Override
        public boolean isShutdown() {
            return delegate.isShutdown();
        }

        @Override
        public boolean isTerminated() {
            return delegate.isTerminated();
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
            return delegate.awaitTermination(timeout, unit);
        }
    }

    /**
     * Future of one submitted task: completed with the task's result or failure; cancelling with
     * interruption interrupts the thread running it.
     */
    private static final class TaskFuture<T> extends BlockingFuture<T> implements RunnableFuture<T> {
        private final Callable<T> task;
        private volatile Thread runner;

        TaskFuture(Callable<T> task) {
            this.task = task;
        }

        @Override
        public void run() {
            if (isDone()) {
                return;
            }
            runner = Thread.currentThread();
            try {
                set(task.call());
            } catch (Throwable e) {
                setException(e);
            } finally {
                runner = null;
            }
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            boolean cancelled = super.cancel(mayInterruptIfRunning);
            Thread thread = runner;
            if (cancelled && mayInterruptIfRunning && thread != null) {
                thread.interrupt();
            }
            return cancelled;
        }
    }
}
