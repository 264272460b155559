package ads;

/**
 * A message nested in Header2. It declares no fields of its own: what it carries is kept as
 * unknown fields (Message2.mergeFrom) and written back.
 */
public final class Item extends Message2<Item> {
    private static volatile Item[] EMPTY;

    public static Item[] emptyArray() {
        if (EMPTY == null) {
            synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                if (EMPTY == null) {
                    EMPTY = new Item[0];
                }
            }
        }
        return EMPTY;
    }
}
