package ads;

/**
 * Holds the current lifecycle state of one provider.
 */
public final class LifecycleTracker extends ComponentLifecycle {
    State state = State.INITIALIZED;

    public LifecycleTracker(LifecycleProvider provider) {
    }
}
