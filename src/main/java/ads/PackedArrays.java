package ads;

/**
 * Shared empty arrays for repeated fields, and the count of a run of one repeated field.
 */
final class PackedArrays {
    static final int[] EMPTY_INT_ARRAY = new int[0];
    static final long[] EMPTY_LONG_ARRAY = new long[0];
    static final String[] EMPTY_STRING_ARRAY = new String[0];
    static final byte[][] EMPTY_BYTES_ARRAY = new byte[0][];

    private PackedArrays() {
    }

    /**
     * Counts the consecutive entries of the field whose tag was just read, its first value
     * included, and leaves the input at that first value.
     */
    static int getRepeatedFieldArrayLength(InputReader input, int tag) {
        int start = input.getPosition();
        input.skipField(tag);
        int count = 1;
        while (input.readTag() == tag) {
            input.skipField(tag);
            count++;
        }
        input.rewindToPosition(start);
        return count;
    }
}
