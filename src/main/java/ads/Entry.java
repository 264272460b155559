package ads;

/**
 * A message nested in Summary. It declares no fields of its own: what it carries is kept as
 * unknown fields (Message2.mergeFrom) and written back.
 */
public final class Entry extends Message2<Entry> {
    private static volatile Entry[] EMPTY;

    public static Entry[] emptyArray() {
        if (EMPTY == null) {
            synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                if (EMPTY == null) {
                    EMPTY = new Entry[0];
                }
            }
        }
        return EMPTY;
    }
}
