package ads;

import java.lang.reflect.InvocationTargetException;

/**
 * A {@link ReflectiveTask} that invokes a no-arg static method returning a
 * boxed {@code Long} and writes its value into
 * {@link LoadedInfo#longValue}. The {@code cachedValue} is shared across
 * instances, so the method is invoked only once.
 */
public final class LongFieldTask extends ReflectiveTask {

    /**
     * Shared by every instance, so the first successful result is reused for all later tasks.
     */
    private static volatile Long cachedValue;
    private static final Object cacheLock = new Object();

    public LongFieldTask(DexLoader config, String key, String sig,
                         LoadedInfo target, int fieldIndex) {
        super(config, key, sig, target, fieldIndex, 33);
    }

    @Override
    protected final void applyResult() throws IllegalAccessException, InvocationTargetException {
        // Double-checked locking: the volatile read skips the lock once a value exists. A null
        // result leaves the cache empty, so the method is invoked again next time.
        if (cachedValue == null) {
            synchronized (cacheLock) {
                if (cachedValue == null) {
                    // Static method: pass null as the receiver.
                    cachedValue = (Long) method.invoke(null);
                }
            }
        }
        // Locks on the shared target so this write is ordered with other tasks writing into the
        // same LoadedInfo.
        synchronized (target) {
            target.longValue = cachedValue;
        }
    }
}
