package ads;

/**
 * Read access to values kept by key.
 */
public interface ValueStore {
    /** The value kept under key, or null. */
    Object getValue(String key);
}
