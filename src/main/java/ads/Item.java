package ads;

/**
 * A message nested in Header2. It declares no fields of its own: what it carries is kept as
 * unknown fields and written back.
 */
public final class Item extends Message2<Item> {
    private static volatile Item[] EMPTY;

    public Item() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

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

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
