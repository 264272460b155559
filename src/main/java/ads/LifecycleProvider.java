package ads;

/**
 * Something whose lifecycle state can be read, such as an activity.
 */
public interface LifecycleProvider {
    ComponentLifecycle getLifecycle();
}
