/*
 * Protocol-buffer message with an optional int32 field 1, kept only when it lies in 0 to 10, and
 * an optional nested RangePair in field 2. mergeFrom parses an InputReader into these fields;
 * getSerializedSize and writeTo then emit the set fields in field order followed by the base
 * class's unknown fields, so both must check the same fields for null.
 */
package ads;

/**
 * Message holding an AdFormatType enum value and a nested {@link RangePair}.
 */
public final class AdFormatMessage extends Message2<AdFormatMessage> {

    /**
     * Tag 1, an AdFormatType enum value from 0 to 10.
     */
    private Integer formatType;
    /**
     * Tag 2.
     */
    private RangePair extras;

    /**
     * Creates a new ad slot message.
     */
    public AdFormatMessage() {
        this.formatType = null;
        this.extras = null;
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    /**
     * Loops until tag 0 or until parseUnknownField returns false. Each tag is the field number
     * times 8 plus the wire type, so 8 is field 1 as a varint and 18 is field 2 length-delimited.
     */
    private AdFormatMessage readFrom(InputReader in) {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                // The position before the varint lets a rejected value be read again by
                // parseUnknownField; for example 12 falls outside 0 to 10, throws, and goes on as
                // an unknown field without touching formatType.
                int position = in.getPosition();
                try {
                    int format = in.readInt32();
                    if (format >= 0 && format <= 10) {
                        this.formatType = format;
                    } else {
                        throw new IllegalArgumentException(new StringBuilder(44).append(format)
                                .append(" is not a valid enum AdFormatType").toString());
                    }
                } catch (IllegalArgumentException e) {
                    in.rewindToPosition(position);
                    parseUnknownField(in, tag);
                }
            } else if (tag == 18) {
                // A repeated field 2 merges into the existing RangePair rather than replacing it.
                if (this.extras == null) {
                    this.extras = new RangePair();
                }
                in.readMessage(this.extras);
            } else if (!super.parseUnknownField(in, tag)) {
                return this;
            }
        }
    }

    private static volatile AdFormatMessage[] EMPTY_ARRAY;

    /**
     * Returns a shared, lazily created empty array of {@link AdFormatMessage}.
     */
    public static AdFormatMessage[] emptyArray() {
        // Double-checked creation: the volatile field lets the unlocked check see an array written
        // under the lock.
        if (EMPTY_ARRAY == null) {
            synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                if (EMPTY_ARRAY == null) {
                    EMPTY_ARRAY = new AdFormatMessage[0];
                }
            }
        }
        return EMPTY_ARRAY;
    }

    @Override
    protected final int getSerializedSize() {
        int computeSerializedSize = super.getSerializedSize();
        if (this.formatType != null) {
            computeSerializedSize += OutputWriter.computeInt32Size(1, this.formatType.intValue());
        }
        return this.extras != null ? computeSerializedSize + OutputWriter.computeMessageSize(2, this.extras) : computeSerializedSize;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader in) {
        return readFrom(in);
    }

    @Override
    public final void writeTo(OutputWriter out) throws WriteException {
        if (this.formatType != null) {
            out.writeInt32(1, this.formatType.intValue());
        }
        if (this.extras != null) {
            out.writeMessage(2, this.extras);
        }
        super.writeTo(out);
    }
}
