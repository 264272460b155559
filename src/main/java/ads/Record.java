/*
 * Reads and writes ten optional fields in protocol buffer wire format. The fields are: a string
 * label, a nested Entry, two unchecked ints (flags and width), a nested Detail, three ints checked
 * by EnumValidator (height, depth, weight), a nested Version and a string packageName. readFrom
 * tests the tags of fields 9 and 10 before the others. getSerializedSize and writeTo both go
 * strictly from field 1 to field 10, so the order of the checks in readFrom does not affect
 * output. Nested messages are merged into when their field repeats.
 */
package ads;

/**
 * Message with ten optional fields; label, detail, version and packageName are public, the others
 * private.
 */
public final class Record extends Message2<Record> {
    public String label = null;
    private Entry meta = null;
    private Integer flags = null;
    public Detail detail = null;
    private Integer width = null;
    private Integer height = null;
    private Integer depth = null;
    private Integer weight = null;
    /** Fields 9 and 10, set by the envelope callbacks (AdSlotFieldSetter, PackageNameSetter). */
    public Version version = null;
    public String packageName = null;

    @Override
    protected final int getSerializedSize() {
        int size = super.getSerializedSize();
        String labelValue = this.label;
        if (labelValue != null) {
            size += OutputWriter.computeStringSize(1, labelValue);
        }
        Entry metaValue = this.meta;
        if (metaValue != null) {
            size += OutputWriter.computeMessageSize(2, metaValue);
        }
        Integer flagsValue = this.flags;
        if (flagsValue != null) {
            size += OutputWriter.computeInt32Size(3, flagsValue.intValue());
        }
        Detail detailValue = this.detail;
        if (detailValue != null) {
            size += OutputWriter.computeMessageSize(4, detailValue);
        }
        Integer widthValue = this.width;
        if (widthValue != null) {
            size += OutputWriter.computeInt32Size(5, widthValue.intValue());
        }
        Integer heightValue = this.height;
        if (heightValue != null) {
            size += OutputWriter.computeInt32Size(6, heightValue.intValue());
        }
        Integer depthValue = this.depth;
        if (depthValue != null) {
            size += OutputWriter.computeInt32Size(7, depthValue.intValue());
        }
        Integer weightValue = this.weight;
        if (weightValue != null) {
            size += OutputWriter.computeInt32Size(8, weightValue.intValue());
        }
        // Fields 9 and 10 are read straight from the fields rather than through locals, but they
        // are counted in the same position writeTo writes them.
        if (this.version != null) {
            size += OutputWriter.computeMessageSize(9, this.version);
        }
        if (this.packageName != null) {
            size += OutputWriter.computeStringSize(10, this.packageName);
        }
        return size;
    }

    public Record() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    /**
     * A tag of 0 ends the loop, and an unknown tag that the base class declines also ends it,
     * leaving fields read so far in place.
     */
    private final Record readFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 74 is field 9 as a nested message, and an existing Version is merged into; tag
            // 82 is field 10 as a string.
            if (tag == 74) {
                if (this.version == null) {
                    this.version = new Version();
                }
                input.readMessage(this.version);
            } else if (tag == 82) {
                this.packageName = input.readString();
            } else if (tag == 10) {
                this.label = input.readString();
            } else if (tag != 18) {
                if (tag != 24) {
                    if (tag == 34) {
                        // Tag 34 is field 4; an existing Detail is merged into rather than
                        // replaced.
                        if (this.detail == null) {
                            this.detail = new Detail();
                        }
                        input.readMessage(this.detail);
                    } else if (tag != 40) {
                        if (tag != 48) {
                            if (tag != 56) {
                                if (tag != 64) {
                                    if (!super.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    // Field 8: if EnumValidator throws, the reader rewinds to the
                                    // saved position so the value is stored as unknown data, and
                                    // weight keeps its earlier value.
                                    int old = input.getPosition();
                                    try {
                                        this.weight = EnumValidator.validate(input.readInt32());
                                    } catch (IllegalArgumentException e) {
                                        input.rewindToPosition(old);
                                        parseUnknownField(input, tag);
                                    }
                                }
                            } else {
                                // Field 7 uses the same sequence; a rejected value leaves depth
                                // unchanged.
                                int old2 = input.getPosition();
                                try {
                                    this.depth = EnumValidator.validate(input.readInt32());
                                } catch (IllegalArgumentException e2) {
                                    input.rewindToPosition(old2);
                                    parseUnknownField(input, tag);
                                }
                            }
                        } else {
                            // Field 6: the rewind is needed because readInt32 has already consumed
                            // the value when validation fails.
                            int old3 = input.getPosition();
                            try {
                                this.height = EnumValidator.validate(input.readInt32());
                            } catch (IllegalArgumentException e3) {
                                // an invalid value is kept as an unknown field
                                input.rewindToPosition(old3);
                                parseUnknownField(input, tag);
                            }
                        }
                    } else {
                        // Field 5 is stored without validation.
                        this.width = input.readInt32();
                    }
                } else {
                    // Field 3 is stored without validation.
                    this.flags = input.readInt32();
                }
            } else {
                // Tag 18 is field 2; an existing meta is merged into.
                if (this.meta == null) {
                    this.meta = new Entry();
                }
                input.readMessage(this.meta);
            }
        }
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        return readFrom(input);
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        // Written from field 1 to field 10, the same order getSerializedSize counts.
        String labelValue = this.label;
        if (labelValue != null) {
            output.writeString(1, labelValue);
        }
        Entry metaValue = this.meta;
        if (metaValue != null) {
            output.writeMessage(2, metaValue);
        }
        Integer flagsValue = this.flags;
        if (flagsValue != null) {
            output.writeInt32(3, flagsValue.intValue());
        }
        Detail detailValue = this.detail;
        if (detailValue != null) {
            output.writeMessage(4, detailValue);
        }
        Integer widthValue = this.width;
        if (widthValue != null) {
            output.writeInt32(5, widthValue.intValue());
        }
        Integer heightValue = this.height;
        if (heightValue != null) {
            output.writeInt32(6, heightValue.intValue());
        }
        Integer depthValue = this.depth;
        if (depthValue != null) {
            output.writeInt32(7, depthValue.intValue());
        }
        Integer weightValue = this.weight;
        if (weightValue != null) {
            output.writeInt32(8, weightValue.intValue());
        }
        if (this.version != null) {
            output.writeMessage(9, this.version);
        }
        if (this.packageName != null) {
            output.writeString(10, this.packageName);
        }
        // Base-class output comes after all ten fields.
        super.writeTo(output);
    }
}
