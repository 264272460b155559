/*
 * One-shot settable future guarded by a single lock. The first of set, setException or cancel
 * moves the state out of PENDING and records the result; later calls return false. Completion
 * wakes every thread blocked in get. It then runs the listeners queued so far, each through its
 * own executor, outside the lock. A listener added after completion runs at once on the calling
 * thread's path.
 */
package ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Settable future: completed once by set, setException or cancel; get blocks until then. The
 * listeners added before completion run when it completes.
 */
@KeepAnnotation
public class BlockingFuture<V> implements AdFuture<V> {
    private static final int PENDING = 0;
    private static final int SUCCEEDED = 1;
    private static final int FAILED = 2;
    private static final int CANCELLED = 3;

    /**
     * Guards state, value, failure and listeners, and is the monitor that get waits on and
     * complete notifies.
     */
    private final Object lock = new Object();
    private int state = PENDING;
    private V value;
    private Throwable failure;
    private List<Runnable> listeners = new ArrayList<Runnable>();

    /**
     * Completes the future with the value; returns false if it was already complete.
     */
    public boolean set(V value) {
        synchronized (lock) {
            if (state != PENDING) {
                return false;
            }
            this.value = value;
            state = SUCCEEDED;
        }
        // Runs outside the lock, so a listener that reads this future cannot block against the
        // completing thread.
        complete();
        return true;
    }

    /**
     * Completes the future with the failure, which get throws wrapped in an ExecutionException.
     */
    public boolean setException(Throwable failure) {
        synchronized (lock) {
            if (state != PENDING) {
                return false;
            }
            this.failure = failure;
            state = FAILED;
        }
        complete();
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        synchronized (lock) {
            if (state != PENDING) {
                return false;
            }
            // The mayInterruptIfRunning flag is not read; cancelling only marks the state and
            // wakes waiters, who then get a CancellationException.
            state = CANCELLED;
        }
        complete();
        return true;
    }

    @Override
    public final boolean isCancelled() {
        synchronized (lock) {
            return state == CANCELLED;
        }
    }

    @Override
    public final boolean isDone() {
        synchronized (lock) {
            return state != PENDING;
        }
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        synchronized (lock) {
            // Loops so a spurious wakeup while still pending goes back to waiting.
            while (state == PENDING) {
                lock.wait();
            }
            return result();
        }
    }

    @Override
    public final V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed before taking the lock, so time spent waiting for the lock counts.
        // With a two-second timeout and a wakeup after half a second, about 1.5 seconds remain for
        // the next wait.
        long deadlineNanos = System.nanoTime() + unit.toNanos(timeout);
        synchronized (lock) {
            while (state == PENDING) {
                long remainingNanos = deadlineNanos - System.nanoTime();
                // A zero or negative timeout on a pending future throws at once.
                if (remainingNanos <= 0) {
                    throw new TimeoutException("Timed out waiting for the future.");
                }
                TimeUnit.NANOSECONDS.timedWait(lock, remainingNanos);
            }
            return result();
        }
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        // Wrapped before locking so the lock is held only for the state check.
        Runnable task = new ListenerTask(listener, executor);
        synchronized (lock) {
            if (state == PENDING) {
                listeners.add(task);
                return;
            }
        }
        // The future completed before the listener was added, so it is handed to its executor now
        // instead of being queued.
        task.run();
    }

    /** Must hold lock, with the future complete. */
    private V result() throws ExecutionException {
        if (state == CANCELLED) {
            throw new CancellationException("The future was cancelled.");
        }
        if (state == FAILED) {
            throw new ExecutionException(failure);
        }
        return value;
    }

    /** Wakes the waiting threads and runs the listeners once. */
    private void complete() {
        List<Runnable> pending;
        synchronized (lock) {
            lock.notifyAll();
            // Swapping in a new list makes each queued listener run once. Listeners added later
            // find the state complete and run directly.
            pending = listeners;
            listeners = new ArrayList<Runnable>();
        }
        for (Runnable task : pending) {
            task.run();
        }
    }

    /** Hands one listener to its executor; a failing listener does not stop the others. */
    private static final class ListenerTask implements Runnable {
        private final Runnable listener;
        private final Executor executor;

        ListenerTask(Runnable listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }

        @Override
        public final void run() {
            try {
                // A rejecting or failing executor throws a RuntimeException here. It is logged, so
                // the rest of the loop in complete still runs.
                executor.execute(listener);
            } catch (RuntimeException e) {
                AdLog.error("Error running a future listener.", e);
            }
        }
    }
}
