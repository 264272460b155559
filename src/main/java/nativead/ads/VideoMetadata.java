package ads;

/**
 * Protocol-buffer message with the same first five fields as VideoConfig: an enum-checked kind, a
 * nested VideoErrorInfo, and int32 width, height and length as fields 1 to 5, but no int64 field
 * 6. A null field is absent on the wire. getSerializedSize and writeTo must stay in step so that a
 * parent nesting this message gets a length that matches the bytes written.
 */
public final class VideoMetadata extends Message2<VideoMetadata> {
    private Integer kind = null;
    private VideoErrorInfo error = null;
    private Integer width = null;
    private Integer height = null;
    private Integer length = null;

    public VideoMetadata() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int getSerializedSize() {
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
                // Saved before the value is read, so the catch can rewind and hand the same varint
                // to parseUnknownField.
                int position = input.getPosition();

                try {
                    this.kind = EnumValidator.validate(input.readInt32());
                    break;
                } catch (IllegalArgumentException e) {
                    // Invalid enum value: keep it as an unknown field
                    input.rewindToPosition(position);
                    this.parseUnknownField(input, tag);
                    break;
                }
            // Tag 18 is field 2, length-delimited. The error object is created only once, and
            // later occurrences merge into it.
            case 18:
                if(this.error == null) {
                    this.error = new VideoErrorInfo();
                }

                input.readMessage(this.error);
                break;
            // Width, height and length are taken as raw int32 values with no range check, so
            // negative values are stored as read.
            case 24:
                this.width = input.readInt32();
                break;
            case 32:
                this.height = input.readInt32();
                break;
            case 40:
                this.length = input.readInt32();
                break;
            // Field 6, which VideoConfig reads as a timestamp, has no case here and ends up with
            // the base class.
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

        super.writeTo(output);
    }
}
