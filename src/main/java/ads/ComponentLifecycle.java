package ads;

/**
 * The lifecycle of a component, as one of its states.
 */
public abstract class ComponentLifecycle {

    /**
     * The states in the order a component passes through them.
     */
    public enum State {
        DESTROYED,
        INITIALIZED,
        CREATED,
        STARTED,
        RESUMED
    }
}
