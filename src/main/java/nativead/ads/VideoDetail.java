package ads;

/**
 * Protocol-buffer message nesting a Version (field 1), an enum-checked level (field 2), a
 * VideoErrorInfo (field 3) and a CountPair (field 4). Each nested message is created the first
 * time its field appears and is then merged in place by readMessage, so several occurrences of one
 * field combine rather than replace. Serialization writes the non-null fields in ascending number
 * and then the base class's data, and getSerializedSize mirrors the same checks.
 */
public final class VideoDetail  extends Message2<VideoDetail>  {
    private Version info = null;
    private Integer level = null;
    private VideoErrorInfo error = null;
    private CountPair extras = null;

    public VideoDetail() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int getSerializedSize() {
        int size = super.getSerializedSize();
        if(this.info != null) {
            size += OutputWriter.computeMessageSize(1, this.info);
        }

        if(this.level != null) {
            size += OutputWriter.computeInt32Size(2, this.level.intValue());
        }

        if(this.error != null) {
            size += OutputWriter.computeMessageSize(3, this.error);
        }

        if(this.extras != null) {
            size += OutputWriter.computeMessageSize(4, this.extras);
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
            // Tag 10 is field 1, length-delimited: (1 << 3) | 2.
            case 10:
                if(this.info == null) {
                    this.info = new Version();
                }

                input.readMessage(this.info);
                break;
            // Tag 16 is field 2 as a varint. Here the enum is the second field, whereas in the
            // sibling video messages it is field 1.
            case 16:
                int position = input.getPosition();

                try {
                    this.level = EnumValidator.validate(input.readInt32());
                    break;
                } catch (IllegalArgumentException e) {
                    // Invalid enum value: keep it as an unknown field
                    input.rewindToPosition(position);
                    this.parseUnknownField(input, tag);
                    break;
                }
            case 26:
                if(this.error == null) {
                    this.error = new VideoErrorInfo();
                }

                input.readMessage(this.error);
                break;
            // Tag 34 = (4 << 3) | 2, the nested CountPair.
            case 34:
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
        if(this.info != null) {
            output.writeMessage(1, this.info);
        }

        if(this.level != null) {
            output.writeInt32(2, this.level.intValue());
        }

        if(this.error != null) {
            output.writeMessage(3, this.error);
        }

        if(this.extras != null) {
            output.writeMessage(4, this.extras);
        }

        // Base-class data is written last, after all known fields.
        super.writeTo(output);
    }
}
