package ads;

/**
 * The root of the wire-format messages: what mergeFrom returns, the cached serialized size, and
 * the conversion of a message to its bytes.
 */
public abstract class ProtoMessage {
    protected volatile int cachedSize = -1;

    /**
     * The number of bytes writeTo writes; subclasses add their fields to the base's count.
     */
    protected int getSerializedSize() {
        return 0;
    }

    /**
     * Computes the serialized size and keeps it, so a nested message is measured once when its
     * parent is measured and written.
     */
    final int computeCachedSize() {
        this.cachedSize = getSerializedSize();
        return this.cachedSize;
    }

    final int getCachedSize() {
        return this.cachedSize < 0 ? computeCachedSize() : this.cachedSize;
    }

    /**
     * Reads fields from the input until its end or an end-group tag, merging them into this
     * message.
     */
    public abstract ProtoMessage mergeFrom(InputReader input);

    public void writeTo(OutputWriter output) throws WriteException {
    }

    public static byte[] toByteArray(ProtoMessage message) {
        byte[] result = new byte[message.computeCachedSize()];
        OutputWriter output = new OutputWriter(result);
        try {
            message.writeTo(output);
        } catch (WriteException e) {
            throw new IllegalStateException("The message wrote more bytes than its serialized size.", e);
        }
        if (output.spaceLeft() != 0) {
            throw new IllegalStateException("The message wrote fewer bytes than its serialized size.");
        }
        return result;
    }
}
