package ads;

import java.util.LinkedHashSet;

/**
 * A set that keeps its elements in the order they were added.
 */
public final class OrderedStringSet<E> extends LinkedHashSet<E> {

    public OrderedStringSet(byte initialCapacity) {
        super(initialCapacity);
    }
}
