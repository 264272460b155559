package ads;

import java.lang.reflect.InvocationTargetException;

/**
 * A {@link ReflectiveTask} that invokes a single-{@code Context}-arg
 * static method returning a {@code Boolean} and encodes the outcome as a
 * tri-state into {@link LoadedInfo#flagState}:
 * <ul>
 *   <li>2 — set before the invocation</li>
 *   <li>1 — the method returned {@code true}</li>
 *   <li>0 — the method returned {@code false}</li>
 * </ul>
 */
public final class BooleanFlagTask extends ReflectiveTask {

    public BooleanFlagTask(DexLoader config, String key, String sig,
                           LoadedInfo target, int fieldIndex) {
        super(config, key, sig, target, fieldIndex, 48);
    }

    @Override
    protected final void applyResult() throws IllegalAccessException, InvocationTargetException {
        // Written before the call and outside the lock. If the invocation throws, the state stays
        // at 2.
        target.flagState = 2;
        // The method takes the loader's Context as its single argument, matching the Context-typed
        // lookup.
        boolean result = (Boolean) method.invoke(null, config.getContext());
        synchronized (target) {
            target.flagState = result ? 1 : 0;
        }
    }
}
