package ads;

/**
 * A map kept as a doubly linked list of key-value nodes, in insertion order.
 */
public abstract class AbstractKeyedMap<K, V> {

    /**
     * One key-value pair and its neighbours in the list.
     */
    static final class Node<K, V> {
    }
}
