/*
 * A message of four optional fields, each null when absent. mergeFrom fills them from an
 * InputReader, and getSerializedSize and writeTo count and emit only the non-null ones. Fields it
 * does not know are left to Message2, through parseUnknownField and its own size and write. Fields
 * are written in number order, the known ones before the unknown.
 */
package ads;

/**
 * The signals that the DEX tasks load, sent encrypted by CryptoHelper: a code (1), the flag state
 * (2), a long value (3) and the view info (4), each left null when absent.
 */
public final class LoadedInfo extends Message2<LoadedInfo> {
    public Integer code = null;
    public Integer flagState = null;
    public Long longValue = null;
    public ViewInfoData viewInfo = null;

    public LoadedInfo() {
        unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int getSerializedSize() {
        // Starts from the size Message2 counts, so the unknown fields written by super.writeTo are
        // included.
        int size = super.getSerializedSize();
        if (this.code != null) {
            size += OutputWriter.computeInt32Size(1, this.code.intValue());
        }
        if (this.flagState != null) {
            size += OutputWriter.computeInt32Size(2, this.flagState.intValue());
        }
        if (this.longValue != null) {
            size += OutputWriter.computeInt64Size(3, this.longValue.longValue());
        }
        if (this.viewInfo != null) {
            size += OutputWriter.computeMessageSize(4, this.viewInfo);
        }
        return size;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                this.code = Integer.valueOf(input.readInt32());
            } else if (tag == 16) {
                this.flagState = Integer.valueOf(input.readInt32());
            } else if (tag == 24) {
                this.longValue = Long.valueOf(input.readInt64());
            } else if (tag == 34) {
                // An existing viewInfo is reused, so a repeated field 4 merges into one object.
                if (this.viewInfo == null) {
                    this.viewInfo = new ViewInfoData();
                }
                input.readMessage(this.viewInfo);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        if (this.code != null) {
            output.writeInt32(1, this.code.intValue());
        }
        if (this.flagState != null) {
            output.writeInt32(2, this.flagState.intValue());
        }
        if (this.longValue != null) {
            output.writeInt64(3, this.longValue.longValue());
        }
        if (this.viewInfo != null) {
            output.writeMessage(4, this.viewInfo);
        }
        super.writeTo(output);
    }
}
