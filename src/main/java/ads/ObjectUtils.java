/*
 * Compares possibly null objects: two nulls count as equal, and a null first never equals a
 * non-null second.
 */
package ads;

/**
 * Null-safe equality of two objects.
 */
@KeepAnnotation
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equal(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }
}
