package ads;

/**
 * Protocol-buffer message carrying one optional error code in field 1, accepted only when it lies
 * between 0 and 3. The other video messages nest it as their error field, and like them it counts
 * and writes the code only when it is set.
 */
public final class VideoErrorInfo extends Message2<VideoErrorInfo>  {
    private Integer code = null;

    public VideoErrorInfo() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int getSerializedSize() {
        int size = super.getSerializedSize();
        if(this.code != null) {
            size += OutputWriter.computeInt32Size(1, this.code.intValue());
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
                    // The range check is done inline. For example, 5 fails, builds the message "5
                    // is not a valid enum VideoErrorCode" and throws, and the local catch turns
                    // the value into an unknown field; 2 passes and is boxed into code.
                    int idx = input.readInt32();
                    if(idx < 0 || idx > 3) {
                        StringBuilder builder = new StringBuilder(46);
                        builder.append(idx);
                        builder.append(" is not a valid enum VideoErrorCode");
                        throw new IllegalArgumentException(builder.toString());
                    }
                    this.code = Integer.valueOf(idx);
                } catch (IllegalArgumentException e) {
                    // Invalid enum value: keep it as an unknown field
                    input.rewindToPosition(position);
                    this.parseUnknownField(input, tag);
                }
                // Unlike the sibling parsers, the break sits after the try/catch, so both the
                // accepted and the rejected path leave the switch here.
                break;
            default:
                if(!super.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException  {
        if(this.code != null) {
            output.writeInt32(1, this.code.intValue());
        }

        super.writeTo(output);
    }
}
