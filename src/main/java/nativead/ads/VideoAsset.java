/*
 * Protocol-buffer message with an optional enum-checked state (field 1) and an optional nested
 * VideoErrorInfo (field 2). mergeFrom reads tagged fields from an InputReader, writeTo emits the
 * fields that are set, and getSerializedSize must count exactly the fields writeTo writes. A null
 * field is absent on both sides, and anything unrecognised is passed to the base class's
 * unknown-field handling.
 */
package ads;

public final class VideoAsset extends Message2<VideoAsset> {
    private Integer state = null;
    private VideoErrorInfo error = null;

    public VideoAsset() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int getSerializedSize() {
        int size = super.getSerializedSize();
        if(this.state != null) {
            size += OutputWriter.computeInt32Size(1, this.state.intValue());
        }

        if(this.error != null) {
            size += OutputWriter.computeMessageSize(2, this.error);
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
            // Tag 8 is field 1 with varint wire type: (1 << 3) | 0.
            case 8:
                // The position is saved after the tag but before the value, so a rejected value
                // can be reread as raw data.
                int position = input.getPosition();

                try {
                    this.state = EnumValidator.validate(input.readInt32());
                    break;
                } catch (IllegalArgumentException e) {
                    // Invalid enum value: keep it as an unknown field
                    input.rewindToPosition(position);
                    this.parseUnknownField(input, tag);
                    break;
                }
            // Tag 18 = (2 << 3) | 2, a length-delimited nested message; a second occurrence merges
            // into the existing error object rather than replacing it.
            case 18:
                if(this.error == null) {
                    this.error = new VideoErrorInfo();
                }

                input.readMessage(this.error);
                break;
            default:
                if(!super.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        if(this.state != null) {
            output.writeInt32(1, this.state.intValue());
        }

        if(this.error != null) {
            output.writeMessage(2, this.error);
        }

        super.writeTo(output);
    }
}
