/*
 * Wire message with an optional title (field 1, string), timestamp (field 2, int64) and enabled
 * flag (field 3, bool). Each field is sized, written and parsed only when present, in field order,
 * followed by the base class's data.
 */
package ads;

public final class TextValueMessage extends Message2<TextValueMessage> {
    public String title;
    public Long timestamp;
    public Boolean enabled;

    @Override
    protected final int getSerializedSize() {
        int size=super.getSerializedSize();
        if(this.title!=null){
            size+=OutputWriter.computeStringSize(1,this.title);
        }
        if(this.timestamp!=null){
            size+=OutputWriter.computeInt64Size(2,this.timestamp.longValue());
        }
        if(this.enabled!=null){
            // A bool field takes a one-byte tag (3*8+0 = 24) and one value byte, so 2 bytes.
            size+=OutputWriter.computeRawVarint32Size(24)+1;
        }
        return size;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader inputReader) {
        do {
            // Tags 10, 16 and 24 carry the three fields; others go to parseUnknownField, and a
            // false result ends parsing.
            int tag = inputReader.readTag();
            if ((tag == 0)) {
                return this;
            } else if (tag != 10) {
                if (tag == 16) {
                    this.timestamp = inputReader.readInt64();
                    continue;
                } else if (tag == 24) {
                    this.enabled = inputReader.readBool();
                    continue;
                } else if ((super.parseUnknownField(inputReader, tag))) {
                    continue;
                } else {
                    return this;
                }
            } else {
                // After the title is read the loop body ends and the do-while reads the next tag.
                this.title = inputReader.readString();
            }
        }
        while (true);
    }

    public TextValueMessage() {
        this.title = null;
        this.timestamp = null;
        this.enabled = null;
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(OutputWriter outputWriter) throws WriteException {
        if(this.title!=null){
            outputWriter.writeString(1,this.title);
        }
        if(this.timestamp!=null){
            outputWriter.writeInt64(2,this.timestamp.longValue());
        }
        Boolean enabled=this.enabled;
        if (enabled!=null){
            outputWriter.writeBool(3,enabled.booleanValue());
        }
        super.writeTo(outputWriter);
    }
}
