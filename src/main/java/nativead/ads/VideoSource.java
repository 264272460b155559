package ads;

/**
 * Protocol-buffer message nested in VideoResponse as field 10, with the same layout as
 * VideoSession and VideoTrack: state (field 1, enum-checked), error (field 2, VideoErrorInfo) and
 * extras (field 3, CountPair). mergeFrom can be applied more than once: scalars are overwritten
 * and nested messages are merged. Size and output both skip null members and must list the same
 * fields.
 */
public final class VideoSource  extends Message2<VideoSource>  {
    private Integer state = null;
    private VideoErrorInfo error = null;
    private CountPair extras = null;

    public VideoSource() {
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

        if(this.extras != null) {
            size += OutputWriter.computeMessageSize(3, this.extras);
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
            // Tag 8 is field 1 as a varint. Only a value that EnumValidator accepts reaches state;
            // otherwise the catch below runs.
            case 8:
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
            // Tag 18 = (2 << 3) | 2. Reusing an existing error object means two error entries in
            // one stream combine into a single VideoErrorInfo.
            case 18:
                if(this.error == null) {
                    this.error = new VideoErrorInfo();
                }

                input.readMessage(this.error);
                break;
            case 26:
                if(this.extras == null) {
                    this.extras = new CountPair();
                }

                input.readMessage(this.extras);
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

        if(this.extras != null) {
            output.writeMessage(3, this.extras);
        }

        // The base class's part goes last, after field 3.
        super.writeTo(output);
    }
}
