/*
 * Keyed map backed by a HashMap of nodes; contains reports only whether a key is present.
 */
package ads;

import java.util.HashMap;

public final class KeyedMap<K, V> extends AbstractKeyedMap<K, V> {
    private HashMap<K, AbstractKeyedMap.Node<K, V>> entries = new HashMap<>();

    public final boolean contains(K k) {
        return this.entries.containsKey(k);
    }
}
