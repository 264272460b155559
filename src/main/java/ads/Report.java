/*
 * Carries an optional platform code (field 5), a nested Detail (field 6) and two strings (fields 7
 * and 8), and reads and writes them in protocol buffer wire format. readFrom checks platform in
 * place rather than through EnumValidator. getSerializedSize and writeTo cover the fields in
 * ascending order with matching null checks.
 */
package ads;

public final class Report extends Message2<Report> {
    private Integer platform = null;
    private Detail info = null;
    private String tag = null;
    private String note = null;

    @Override
    protected final int getSerializedSize() {
        int size = super.getSerializedSize();
        Integer platformValue = this.platform;
        if (platformValue != null) {
            size += OutputWriter.computeInt32Size(5, platformValue.intValue());
        }
        Detail infoValue = this.info;
        if (infoValue != null) {
            size += OutputWriter.computeMessageSize(6, infoValue);
        }
        String tagValue = this.tag;
        if (tagValue != null) {
            size += OutputWriter.computeStringSize(7, tagValue);
        }
        String noteValue = this.note;
        if (noteValue != null) {
            return size + OutputWriter.computeStringSize(8, noteValue);
        }
        return size;
    }

    public Report() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    /**
     * Tag 40 is field 5, 50 is field 6, 58 is field 7 and 66 is field 8. A tag of 0 ends parsing,
     * and so does an unknown tag the base class declines.
     */
    private final Report readFrom(InputReader input) {
        while (true) {
            int tag2 = input.readTag();
            if (tag2 == 0) {
                return this;
            }
            if (tag2 == 40) {
                int old = input.getPosition();
                try {
                    int value = input.readInt32();
                    // Only 0, 1 and 2 are accepted. A value of 3, for example, throws "3 is not a
                    // valid enum Platform", which the catch below turns into a rewind, and
                    // platform keeps its earlier value.
                    if (value < 0 || value > 2) {
                        StringBuilder sb = new StringBuilder(40);
                        sb.append(value);
                        sb.append(" is not a valid enum Platform");
                        throw new IllegalArgumentException(sb.toString());
                    }
                    this.platform = value;
                } catch (IllegalArgumentException e) {
                    // an invalid value is kept as an unknown field
                    input.rewindToPosition(old);
                    // The raw value is reread from the saved position and kept as unknown data.
                    parseUnknownField(input, tag2);
                }
            } else if (tag2 != 50) {
                if (tag2 != 58) {
                    if (tag2 != 66) {
                        if (!super.parseUnknownField(input, tag2)) {
                            return this;
                        }
                    } else {
                        this.note = input.readString();
                    }
                } else {
                    this.tag = input.readString();
                }
            } else {
                // An existing info message is merged into rather than replaced.
                if (this.info == null) {
                    this.info = new Detail();
                }
                input.readMessage(this.info);
            }
        }
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        return readFrom(input);
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        // Fields are written from 5 to 8, matching getSerializedSize.
        Integer platformValue = this.platform;
        if (platformValue != null) {
            output.writeInt32(5, platformValue.intValue());
        }
        Detail infoValue = this.info;
        if (infoValue != null) {
            output.writeMessage(6, infoValue);
        }
        String tagValue = this.tag;
        if (tagValue != null) {
            output.writeString(7, tagValue);
        }
        String noteValue = this.note;
        if (noteValue != null) {
            output.writeString(8, noteValue);
        }
        // Base-class output is written last.
        super.writeTo(output);
    }
}
