/*
 * Holds a validated int32 status (field 1) and a nested CountPair detail (field 2) in protocol
 * buffer wire format. parseFrom, reached through mergeFrom, loops over tags until tag 0 or until
 * parseUnknownField returns false. getSerializedSize and writeTo cover the set fields in the same
 * order, then the base class.
 */
package ads;

public final class StatusReport extends Message2<StatusReport> {
    private Integer status = null;
    private CountPair detail = null;

    public StatusReport() {
        unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int getSerializedSize() {
        int size = super.getSerializedSize();
        if (this.status != null) {
            size += OutputWriter.computeInt32Size(1, this.status.intValue());
        }
        if (this.detail != null) {
            return size + OutputWriter.computeMessageSize(2, this.detail);
        }
        return size;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        return parseFrom(input);
    }

    private final StatusReport parseFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // A status that EnumValidator rejects with IllegalArgumentException is re-read
                // from this position as an unknown field, leaving status unchanged.
                int position = input.getPosition();
                try {
                    this.status = Integer.valueOf(EnumValidator.validate(input.readInt32()));
                } catch (IllegalArgumentException e) {
                    input.rewindToPosition(position);
                    parseUnknownField(input, tag);
                }
            } else if (tag == 18) {
                // Tag 18 is field 2, length-delimited; an existing detail is merged into rather
                // than replaced.
                if (this.detail == null) {
                    this.detail = new CountPair();
                }
                input.readMessage(this.detail);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        if (this.status != null) {
            output.writeInt32(1, this.status.intValue());
        }
        if (this.detail != null) {
            output.writeMessage(2, this.detail);
        }
        super.writeTo(output);
    }
}
