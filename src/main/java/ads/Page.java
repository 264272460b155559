/*
 * Holds ten optional int32 fields (1 to 10) and a nested VersionPair (field 11) in protocol buffer
 * wire format. parseFrom, reached through mergeFrom, switches on each tag; only fields 1 and 2 go
 * through EnumValidator, and the rest are stored as read. getSerializedSize and writeTo visit the
 * set fields in field-number order and finish with the base class, so the computed size matches
 * what is written.
 */
package ads;

public final class Page extends Message2<Page> {
    private Integer id = null;
    private Integer type = null;
    private Integer count = null;
    private Integer size = null;
    private Integer offset = null;
    private Integer length = null;
    private Integer flags = null;
    private Integer rank = null;
    private Integer score = null;
    private Integer total = null;
    private VersionPair extra = null;

    public Page() {
        unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int getSerializedSize() {
        // The local size is the running byte total; this.size is field 4 and is only added to it
        // below.
        int size = super.getSerializedSize();
        if (this.id != null) {
            size += OutputWriter.computeInt32Size(1, this.id.intValue());
        }
        if (this.type != null) {
            size += OutputWriter.computeInt32Size(2, this.type.intValue());
        }
        if (this.count != null) {
            size += OutputWriter.computeInt32Size(3, this.count.intValue());
        }
        if (this.size != null) {
            size += OutputWriter.computeInt32Size(4, this.size.intValue());
        }
        if (this.offset != null) {
            size += OutputWriter.computeInt32Size(5, this.offset.intValue());
        }
        if (this.length != null) {
            size += OutputWriter.computeInt32Size(6, this.length.intValue());
        }
        if (this.flags != null) {
            size += OutputWriter.computeInt32Size(7, this.flags.intValue());
        }
        if (this.rank != null) {
            size += OutputWriter.computeInt32Size(8, this.rank.intValue());
        }
        if (this.score != null) {
            size += OutputWriter.computeInt32Size(9, this.score.intValue());
        }
        if (this.total != null) {
            size += OutputWriter.computeInt32Size(10, this.total.intValue());
        }
        if (this.extra != null) {
            // The last field returns its sum directly, which gives the same total as adding it and
            // falling through.
            return size + OutputWriter.computeMessageSize(11, this.extra);
        }
        return size;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        return parseFrom(input);
    }

    private final Page parseFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            int position;
            // Each case value is the field number shifted left three bits plus the wire type. 8
            // through 80 are fields 1 to 10 as varints (wire type 0), and 90 is field 11,
            // length-delimited (11 << 3 | 2).
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // The position before the value lets parseUnknownField re-read a value that
                    // EnumValidator rejects with IllegalArgumentException. id then keeps its
                    // previous value and the raw data is preserved; case 16 does the same for
                    // type.
                    position = input.getPosition();
                    try {
                        this.id = Integer.valueOf(EnumValidator.validate(input.readInt32()));
                        break;
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(position);
                        parseUnknownField(input, tag);
                        break;
                    }
                case 16:
                    position = input.getPosition();
                    try {
                        this.type = Integer.valueOf(EnumValidator.validate(input.readInt32()));
                        break;
                    } catch (IllegalArgumentException e2) {
                        input.rewindToPosition(position);
                        parseUnknownField(input, tag);
                        break;
                    }
                case 24:
                    // Plain int32 fields take the value as read, and a later record for the same
                    // field overwrites an earlier one.
                    this.count = Integer.valueOf(input.readInt32());
                    break;
                case 32:
                    this.size = Integer.valueOf(input.readInt32());
                    break;
                case 40:
                    this.offset = Integer.valueOf(input.readInt32());
                    break;
                case 48:
                    this.length = Integer.valueOf(input.readInt32());
                    break;
                case 56:
                    this.flags = Integer.valueOf(input.readInt32());
                    break;
                case 64:
                    this.rank = Integer.valueOf(input.readInt32());
                    break;
                case 72:
                    this.score = Integer.valueOf(input.readInt32());
                    break;
                case 80:
                    this.total = Integer.valueOf(input.readInt32());
                    break;
                case 90:
                    // An existing VersionPair is merged into rather than replaced, so two field 11
                    // records combine.
                    if (this.extra == null) {
                        this.extra = new VersionPair();
                    }
                    input.readMessage(this.extra);
                    break;
                default:
                    // Any other tag is handed to the base class; a false result ends parsing and
                    // returns this message as filled so far.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        if (this.id != null) {
            output.writeInt32(1, this.id.intValue());
        }
        if (this.type != null) {
            output.writeInt32(2, this.type.intValue());
        }
        if (this.count != null) {
            output.writeInt32(3, this.count.intValue());
        }
        if (this.size != null) {
            output.writeInt32(4, this.size.intValue());
        }
        if (this.offset != null) {
            output.writeInt32(5, this.offset.intValue());
        }
        if (this.length != null) {
            output.writeInt32(6, this.length.intValue());
        }
        if (this.flags != null) {
            output.writeInt32(7, this.flags.intValue());
        }
        if (this.rank != null) {
            output.writeInt32(8, this.rank.intValue());
        }
        if (this.score != null) {
            output.writeInt32(9, this.score.intValue());
        }
        if (this.total != null) {
            output.writeInt32(10, this.total.intValue());
        }
        if (this.extra != null) {
            output.writeMessage(11, this.extra);
        }
        // Base-class data, including values kept by parseUnknownField, follows the known fields.
        super.writeTo(output);
    }
}
