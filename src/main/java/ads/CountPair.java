/*
 * Holds two optional int32 values, fields 1 and 2, in protocol buffer wire format, and serves as
 * the nested message in Envelope2, NamedEntry and StatusReport. mergeFrom overwrites a field each
 * time its tag recurs, and stops at tag 0 or when parseUnknownField returns false.
 * getSerializedSize and writeTo cover the same set fields, then the base class.
 */
package ads;

public final class CountPair extends Message2<CountPair> {
    private static volatile CountPair[] EMPTY;
    private Integer first = null;
    private Integer second = null;

    public CountPair() {
        unknownFields = null;
        this.cachedSize = -1;
    }

    public static CountPair[] emptyArray() {
        // Double-checked lazy creation under the shared lock: volatile makes the stored array
        // visible to threads that skip the lock, and the inner check keeps a second thread from
        // replacing it.
        if (EMPTY == null) {
            synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                if (EMPTY == null) {
                    EMPTY = new CountPair[0];
                }
            }
        }
        return EMPTY;
    }

    @Override
    protected final int getSerializedSize() {
        int size = super.getSerializedSize();
        if (this.first != null) {
            size += OutputWriter.computeInt32Size(1, this.first.intValue());
        }
        if (this.second != null) {
            return size + OutputWriter.computeInt32Size(2, this.second.intValue());
        }
        return size;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.first = Integer.valueOf(input.readInt32());
            } else if (tag == 16) {
                this.second = Integer.valueOf(input.readInt32());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        if (this.first != null) {
            output.writeInt32(1, this.first.intValue());
        }
        if (this.second != null) {
            output.writeInt32(2, this.second.intValue());
        }
        super.writeTo(output);
    }
}
