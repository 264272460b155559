package ads;

/**
 * Base of the background tasks: {@link #load} does the task's work on a thread of the default
 * pool, {@link #cancelLoad} is its stop step. Started by {@link #start} (or reading the value),
 * stopped by {@link #cancel} (or releasing it).
 */
@KeepAnnotation
public abstract class AdLoaderBase implements ValueHolder<AdFuture> {
    private final Runnable task = new Runnable() {
        @Override
        public final void run() {
            load();
        }
    };
    private volatile AdFuture<?> future;

    protected AdLoaderBase() {}

    protected AdLoaderBase(byte unused) {
        this();
    }

    /** The task's work; runs on a background thread. */
    public abstract void load();

    /** Stops the task's work. */
    public abstract void cancelLoad();

    /**
     * Runs {@link #load} on the default pool and returns its future.
     */
    public final AdFuture start() {
        AdFuture<?> started = AdExecutors.submit(task);
        future = started;
        return started;
    }

    /**
     * Runs the stop step, then cancels the task, interrupting it if it is running.
     */
    public final void cancel() {
        cancelLoad();
        AdFuture<?> started = future;
        if (started != null) {
            started.cancel(true);
        }
    }

    /** Starts the task; the value is the task's future. */
    @Override
    public final AdFuture getValue() {
        return start();
    }

    @Override
    public final void release() {
        cancel();
    }
}
