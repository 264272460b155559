package ads;

/**
 * Receives a value when it becomes available.
 */
public interface ValueListener<T> {

    void onValue(T value);
}
