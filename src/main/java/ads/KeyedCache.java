package ads;

import android.util.LruCache;

/**
 * A cache holding at most a given number of entries, dropping the least recently used first.
 */
public final class KeyedCache<K, V> extends LruCache<K, V> {

    public KeyedCache(int maxSize) {
        super(maxSize);
    }
}
