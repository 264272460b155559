package ads;

/**
 * Protocol-buffer message with an enum-checked kind (field 1), a nested VideoErrorInfo (field 2),
 * int32 width, height and length (fields 3 to 5) and an int64 timestamp (field 6). Every field is
 * a nullable box, and null means absent: getSerializedSize and writeTo include a field only when
 * it is non-null, and both must walk the same fields with the same numbers. mergeFrom fills the
 * fields from an InputReader and may be called on a message that already holds values.
 */
public final class VideoConfig extends Message2<VideoConfig> {
    private Integer kind = null;
    private VideoErrorInfo error = null;
    private Integer width = null;
    private Integer height = null;
    private Integer length = null;
    private Long timestamp = null;

    public VideoConfig() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int getSerializedSize() {
        // Starts from the base class's own size and adds each set field together with its key, so
        // the total matches what writeTo produces.
        int size = super.getSerializedSize();
        if(this.kind != null) {
            size += OutputWriter.computeInt32Size(1, this.kind.intValue());
        }

        if(this.error != null) {
            size += OutputWriter.computeMessageSize(2, this.error);
        }

        if(this.width != null) {
            size += OutputWriter.computeInt32Size(3, this.width.intValue());
        }

        if(this.height != null) {
            size += OutputWriter.computeInt32Size(4, this.height.intValue());
        }

        if(this.length != null) {
            size += OutputWriter.computeInt32Size(5, this.length.intValue());
        }

        if(this.timestamp != null) {
            // Field 6 is sized as int64 even when the value is small, so writeTo must use
            // writeInt64 with the same field number.
            size += OutputWriter.computeInt64Size(6, this.timestamp.longValue());
        }

        return size;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
                return this;
            case 8:
                int position = input.getPosition();

                try {
                    // Only a value that EnumValidator accepts is stored in kind; any other value
                    // throws and is handled by the catch below.
                    this.kind = EnumValidator.validate(input.readInt32());
                    break;
                } catch (IllegalArgumentException e) {
                    // Invalid enum value: keep it as an unknown field
                    input.rewindToPosition(position);
                    this.parseUnknownField(input, tag);
                    break;
                }
            case 18:
                if(this.error == null) {
                    this.error = new VideoErrorInfo();
                }

                input.readMessage(this.error);
                break;
            // Tags 24, 32, 40 and 48 are fields 3, 4, 5 and 6 as varints. For these scalars, a
            // later occurrence simply overwrites the earlier one.
            case 24:
                this.width = input.readInt32();
                break;
            case 32:
                this.height = input.readInt32();
                break;
            case 40:
                this.length = input.readInt32();
                break;
            case 48:
                this.timestamp = input.readInt64();
                break;
            // Any other tag, including field numbers this class does not know, goes to the base
            // class. A false result stops parsing and returns what has been merged so far.
            default:
                if(!super.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        if(this.kind != null) {
            output.writeInt32(1, this.kind.intValue());
        }

        if(this.error != null) {
            output.writeMessage(2, this.error);
        }

        if(this.width != null) {
            output.writeInt32(3, this.width.intValue());
        }

        if(this.height != null) {
            output.writeInt32(4, this.height.intValue());
        }

        if(this.length != null) {
            output.writeInt32(5, this.length.intValue());
        }

        if(this.timestamp != null) {
            output.writeInt64(6, this.timestamp.longValue());
        }

        super.writeTo(output);
    }
}
