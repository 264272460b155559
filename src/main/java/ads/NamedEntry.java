/*
 * Holds an optional string name (field 1), a validated int32 number (field 2) and a nested
 * CountPair (field 3) in protocol buffer wire format. parseFrom, reached through mergeFrom, loops
 * over tags. getSerializedSize and writeTo cover the same set fields in the same order, then defer
 * to the base class. Envelope2 builds arrays of these from its repeated field 2.
 */
package ads;

public final class NamedEntry extends Message2<NamedEntry> {
    private static volatile NamedEntry[] EMPTY;
    private String name = null;
    private Integer number = null;
    private CountPair nested = null;

    public NamedEntry() {
        unknownFields = null;
        this.cachedSize = -1;
    }

    public static NamedEntry[] emptyArray() {
        // Double-checked lazy creation of one shared zero-length array; volatile lets threads that
        // skip the lock see the stored array. Envelope2 uses it as its initial entries value.
        if (EMPTY == null) {
            synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                if (EMPTY == null) {
                    EMPTY = new NamedEntry[0];
                }
            }
        }
        return EMPTY;
    }

    @Override
    protected final int getSerializedSize() {
        int size = super.getSerializedSize();
        if (this.name != null) {
            size += OutputWriter.computeStringSize(1, this.name);
        }
        if (this.number != null) {
            size += OutputWriter.computeInt32Size(2, this.number.intValue());
        }
        if (this.nested != null) {
            return size + OutputWriter.computeMessageSize(3, this.nested);
        }
        return size;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        return parseFrom(input);
    }

    private final NamedEntry parseFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.name = input.readString();
            } else if (tag == 16) {
                // If EnumValidator throws IllegalArgumentException, the reader goes back to this
                // position and the raw value is stored as an unknown field, so number is left as
                // it was.
                int position = input.getPosition();
                try {
                    this.number = Integer.valueOf(EnumValidator.validate(input.readInt32()));
                } catch (IllegalArgumentException e) {
                    input.rewindToPosition(position);
                    parseUnknownField(input, tag);
                }
            } else if (tag == 26) {
                // Tag 26 is field 3, length-delimited; an existing nested CountPair is merged
                // into, not replaced.
                if (this.nested == null) {
                    this.nested = new CountPair();
                }
                input.readMessage(this.nested);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        if (this.name != null) {
            output.writeString(1, this.name);
        }
        if (this.number != null) {
            output.writeInt32(2, this.number.intValue());
        }
        if (this.nested != null) {
            output.writeMessage(3, this.nested);
        }
        super.writeTo(output);
    }
}
