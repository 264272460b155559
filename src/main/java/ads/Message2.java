package ads;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the SDK's messages: keeps the fields a message does not know, as they were read, and
 * writes them back after its own fields.
 */
public abstract class Message2<M extends Message2<M>> extends ProtoMessage {

    /**
     * One unknown field: its tag and the bytes of its value as they stood on the wire.
     */
    static final class UnknownField {
        final int tag;
        final byte[] bytes;

        UnknownField(int tag, byte[] bytes) {
            this.tag = tag;
            this.bytes = bytes;
        }
    }

    protected List<UnknownField> unknownFields;

    @Override
    protected int getSerializedSize() {
        int size = 0;
        if (this.unknownFields != null) {
            for (UnknownField field : this.unknownFields) {
                size += OutputWriter.computeRawVarint32Size(field.tag) + field.bytes.length;
            }
        }
        return size;
    }

    @Override
    public void writeTo(OutputWriter output) throws WriteException {
        if (this.unknownFields != null) {
            for (UnknownField field : this.unknownFields) {
                output.writeRawVarint32(field.tag);
                output.writeRawBytes(field.bytes);
            }
        }
    }

    /**
     * Reads every field as an unknown field: the reading of a message that declares no fields of
     * its own. Messages with fields override it.
     */
    @Override
    public ProtoMessage mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Keeps the field whose tag was just read. Returns false for an end-group tag, which ends the
     * message.
     */
    protected boolean parseUnknownField(InputReader input, int tag) {
        int start = input.getPosition();
        if (!input.skipField(tag)) {
            return false;
        }
        if (this.unknownFields == null) {
            this.unknownFields = new ArrayList<>();
        }
        this.unknownFields.add(new UnknownField(tag, input.getData(start, input.getPosition() - start)));
        return true;
    }
}
