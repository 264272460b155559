package ads;

/**
 * Protocol-buffer message with an enum-checked state (field 1), a nested VideoErrorInfo (field 2)
 * and a CountPair (field 3); VideoResponse holds it as field 9. Each member is null until it is
 * read or set. Only non-null members are counted by getSerializedSize and emitted by writeTo, both
 * in ascending field order.
 */
public final class VideoSession extends Message2<VideoSession> {
    private Integer state = null;
    private VideoErrorInfo error = null;
    private CountPair extras = null;

    public VideoSession() {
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
            case 8:
                // Captured before the varint is read so that, if validation throws, the reader can
                // step back and keep the value unparsed instead of losing it.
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
            case 18:
                if(this.error == null) {
                    this.error = new VideoErrorInfo();
                }

                input.readMessage(this.error);
                break;
            // Tag 26 = (3 << 3) | 2. The CountPair is allocated the first time it appears and
            // merged into on later occurrences.
            case 26:
                if(this.extras == null) {
                    this.extras = new CountPair();
                }

                input.readMessage(this.extras);
                break;
            // A false result from the base class stops the loop and returns the message as merged
            // so far.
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

        super.writeTo(output);
    }
}
