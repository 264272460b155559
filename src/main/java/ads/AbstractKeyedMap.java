package ads;

/**
 * A map kept as a doubly linked list of key-value nodes, in insertion order.
 */
public abstract class AbstractKeyedMap<K, V> {

    /**
     * One key-value pair and its neighbours in the list.
     */
    static final class Node<K, V> {
        final K key;
        final V value;
        Node<K, V> next;
        Node<K, V> previous;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }
    }
}
