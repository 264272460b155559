/*
 * Holds major, minor and patch as optional int32 fields 1 to 3 in protocol buffer wire format.
 * Unlike the other classes here its fields are public, so callers set them directly before calling
 * getSerializedSize or writeTo. Both cover the set fields in field-number order and then the base
 * class.
 */
package ads;

public final class Version extends Message2<Version> {
    public Integer major = null;
    public Integer minor = null;
    public Integer patch = null;

    public Version() {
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
            size += OutputWriter.computeInt32Size(2, this.minor.intValue());
        }
        if (this.patch != null) {
            return size + OutputWriter.computeInt32Size(3, this.patch.intValue());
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
            // The order of tests in this chain does not matter because each tag is distinct: 24 is
            // field 3, 8 is field 1 and 16 is field 2, all varints. A repeated tag overwrites the
            // earlier value.
            if (tag == 24) {
                this.patch = Integer.valueOf(input.readInt32());
            } else if (tag == 8) {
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
        if (this.patch != null) {
            output.writeInt32(3, this.patch.intValue());
        }
        super.writeTo(output);
    }
}
