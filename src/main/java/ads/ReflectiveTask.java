package ads;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * One unit of dex work: look up a method via {@link DexLoader#getMethod}
 * and apply its result. Subclasses carry per-signature state (the boxed
 * field, the flag value, etc.) and implement {@link #applyResult()}
 * accordingly.
 * <p>
 * Reflection-level exceptions are swallowed by {@link #invokeTimed()}.
 * The caller's view of a failed task is simply that its target field was
 * never written.
 */
public abstract class ReflectiveTask implements Callable {
    protected Method method;
    private final String tag = this.getClass().getSimpleName();
    protected final DexLoader config;
    private final String className;
    private final String methodName;
    protected final LoadedInfo target;
    private final int priority;
    private final int flags;

    /**
     * Run the full task: resolve the method, call {@link #applyResult()}
     * on hit, and record timing on the owning {@link DexLoader} (when a
     * timing sink is configured).
     *
     * @return always {@code null}
     */
    public Void invokeTimed() {
        try {
            long startTime = System.nanoTime();
            // May block for up to two seconds while the lookup completes.
            method = config.getMethod(className, methodName);
            // A miss returns without calling applyResult and without recording a timing.
            if (method == null) {
                return null;
            }
            // Exceptions thrown here skip the timing record, so only successful runs are measured.
            applyResult();
            LoadMonitor monitor = config.monitor;
            // Integer.MIN_VALUE as the priority turns off timing for this task. Subclasses pass
            // their field index as the priority and a fixed code as the flags.
            if (monitor != null && priority != Integer.MIN_VALUE) {
                // Elapsed nanoseconds divided by 1000 gives microseconds: 2,500,000 ns is recorded
                // as 2500.
                monitor.recordTiming(this.flags, this.priority,
                    (System.nanoTime() - startTime) / 1000L);
            }
        } catch (IllegalAccessException | InvocationTargetException exception) {
            // Reflection-level failure — swallow silently.
        }
        return null;
    }

    /**
     * The argument order is (key, sig) in subclasses, mapped here to (className, methodName).
     */
    public ReflectiveTask(DexLoader config, String className, String methodName, LoadedInfo target, int priority, int flags) {
        this.config = config;
        this.className = className;
        this.methodName = methodName;
        this.target = target;
        this.priority = priority;
        this.flags = flags;
    }

    /**
     * Invoke the resolved {@link #method} and store its result in the
     * owning {@link LoadedInfo}. Called once per task, immediately
     * after a successful method lookup.
     *
     * @throws IllegalAccessException    if the reflected method is not
     *                                   accessible
     * @throws InvocationTargetException if the method itself throws
     */
    protected abstract void applyResult() throws IllegalAccessException, InvocationTargetException;

    /**
     * {@link Callable} entry point — delegates to {@link #invokeTimed()}.
     */
    @Override
    public Object call() {
        return invokeTimed();
    }
}
