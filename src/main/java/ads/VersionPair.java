/*
 * Holds two optional int32 values, fields 1 and 2, in protocol buffer wire format; Page keeps one
 * as its field 11 and merges into it on repeated records. mergeFrom overwrites each field on every
 * record, and stops at tag 0 or when parseUnknownField returns false. writeTo emits the set fields
 * and then the base-class data, both of which getSerializedSize counts.
 */
package ads;

public final class VersionPair extends Message2<VersionPair> {
    private Integer major = null;
    private Integer minor = null;

    public VersionPair() {
        unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int getSerializedSize() {
        int size = super.getSerializedSize();
        if (this.major != null) {
            size += OutputWriter.computeInt32Size(1, this.major.intValue());
        }
        if (this.minor != null) {
            return size + OutputWriter.computeInt32Size(2, this.minor.intValue());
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
                this.major = Integer.valueOf(input.readInt32());
            } else if (tag == 16) {
                this.minor = Integer.valueOf(input.readInt32());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        if (this.major != null) {
            output.writeInt32(1, this.major.intValue());
        }
        if (this.minor != null) {
            output.writeInt32(2, this.minor.intValue());
        }
        super.writeTo(output);
    }
}
