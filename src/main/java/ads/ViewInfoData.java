/*
 * Holds up to three optional 64-bit counts as a protocol message with fields 1, 2 and 3. A field
 * is counted and written as a varint only when it is non-null. The size, parse and write methods
 * check the fields in the same order, then leave any other fields to the base class.
 */
package ads;

/**
 * The view measurement of a ViewInfoTask: start (1), end (2) and total (3) values, each left null
 * when absent.
 */
public final class ViewInfoData extends Message2<ViewInfoData> {
    public Long startValue = null;
    public Long endValue = null;
    public Long totalValue = null;

    public ViewInfoData() {
        unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int getSerializedSize() {
        // Starts from the base class's size and adds only the fields that are present, so a
        // message with all three null has the base size alone.
        int size = super.getSerializedSize();
        if (this.startValue != null) {
            size += OutputWriter.computeInt64Size(1, this.startValue.longValue());
        }
        if (this.endValue != null) {
            size += OutputWriter.computeInt64Size(2, this.endValue.longValue());
        }
        if (this.totalValue != null) {
            size += OutputWriter.computeInt64Size(3, this.totalValue.longValue());
        }
        return size;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 marks the end of the input, so the message is returned as read.
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                this.startValue = Long.valueOf(input.readInt64());
            } else if (tag == 16) {
                this.endValue = Long.valueOf(input.readInt64());
            } else if (tag == 24) {
                this.totalValue = Long.valueOf(input.readInt64());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        if (this.startValue != null) {
            output.writeInt64(1, this.startValue.longValue());
        }
        if (this.endValue != null) {
            output.writeInt64(2, this.endValue.longValue());
        }
        if (this.totalValue != null) {
            output.writeInt64(3, this.totalValue.longValue());
        }
        super.writeTo(output);
    }
}
