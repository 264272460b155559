package ads;

import java.util.HashMap;

/**
 * Map construction helpers.
 */
@KeepAnnotation
public final class MapUtils {
    private MapUtils() {
    }

    /** A hash map sized to hold expectedSize entries without growing. */
    public static <K, V> HashMap<K, V> newHashMap(int expectedSize) {
        return new HashMap<>(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1));
    }
}
