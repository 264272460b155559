/*
 * Holds an optional version, path, mode and priority, a repeated list of 64-bit stamps and five
 * nested messages, and converts them to and from the protocol buffer wire format using field
 * numbers 9 to 18. mergeFrom hands off to readFrom, which loops over tags until end of input and
 * routes each tag to its field. Tags it does not know go to the base class. getSerializedSize and
 * writeTo walk the same fields in the same order, so a field added to one must be added to the
 * other or the declared size will not match the bytes written. Nested messages are created on
 * first sight and merged into when seen again, while scalar fields are overwritten by the last
 * value read.
 */
package ads;

public final class Envelope extends Message2<Envelope> {
    /**
     * Optional scalars stay null until parsing supplies a value, and a null field is left out of
     * both the size and the output; version, mode and priority have no other setter here.
     */
    private Integer version = null;
    public String path = null;
    private Integer mode = null;
    private Integer priority = null;
    private Detail extra = null;
    /**
     * Repeated field 14 starts as an empty array rather than null, and parsing replaces it with a
     * new larger array instead of growing it in place.
     */
    public long[] stamps = PackedArrays.EMPTY_LONG_ARRAY;
    public Record header = null;
    private Report summary = null;
    private Reference reference = null;
    public AdRequestMessage trailer = null;

    @Override
    protected final int getSerializedSize() {
        // Each present field adds its tag plus its encoded value on top of the base class's
        // contribution.
        int size = super.getSerializedSize();
        Integer versionValue = this.version;
        if (versionValue != null) {
            size += OutputWriter.computeInt32Size(9, versionValue.intValue());
        }
        String pathValue = this.path;
        if (pathValue != null) {
            size += OutputWriter.computeStringSize(10, pathValue);
        }
        Integer modeValue = this.mode;
        if (modeValue != null) {
            int value = modeValue.intValue();
            // tag byte of field 11 followed by the value as a varint
            size += OutputWriter.computeRawVarint32Size(88) + OutputWriter.computeRawVarint32Size(value);
        }
        Integer priorityValue = this.priority;
        if (priorityValue != null) {
            size += OutputWriter.computeInt32Size(12, priorityValue.intValue());
        }
        Detail extraValue = this.extra;
        if (extraValue != null) {
            size += OutputWriter.computeMessageSize(13, extraValue);
        }
        long[] stampArray = this.stamps;
        // Every stamp is sized as an unpacked entry: its varint bytes plus one tag byte. For
        // stamps {1, 300} that is 1 + 2 varint bytes plus 2 tag bytes, 5 in all.
        if (stampArray != null && stampArray.length > 0) {
            int dataSize = 0;
            int i = 0;
            while (true) {
                long[] currentStamps = this.stamps;
                if (i >= currentStamps.length) {
                    break;
                }
                dataSize += OutputWriter.computeRawVarint64Size(currentStamps[i]);
                i++;
            }
            // Adding the array length counts the single-byte field-14 tag in front of each
            // element, matching the one writeInt64 call per element in writeTo.
            size = size + dataSize + this.stamps.length;
        }
        Record headerValue = this.header;
        if (headerValue != null) {
            size += OutputWriter.computeMessageSize(15, headerValue);
        }
        Report summaryValue = this.summary;
        if (summaryValue != null) {
            size += OutputWriter.computeMessageSize(16, summaryValue);
        }
        Reference referenceValue = this.reference;
        if (referenceValue != null) {
            size += OutputWriter.computeMessageSize(17, referenceValue);
        }
        AdRequestMessage trailerValue = this.trailer;
        if (trailerValue != null) {
            return size + OutputWriter.computeMessageSize(18, trailerValue);
        }
        return size;
    }

    public Envelope() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    /**
     * Dispatches on the full tag value, which is the field number shifted left by three and ORed
     * with the wire type, so 72 is field 9 as a varint and 82 is field 10 length-delimited. A tag
     * of 0 ends the loop. When the base class returns false for an unknown tag, parsing stops and
     * the message is returned as filled so far.
     */
    private final Envelope readFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 72) {
                    if (tag != 82) {
                        if (tag != 88) {
                            if (tag != 96) {
                                if (tag != 106) {
                                    // Tag 112 is field 14 unpacked, with one varint after each
                                    // tag.
                                    if (tag == 112) {
                                        int length = 0;
                                        // The count includes the entry being read now plus any
                                        // that follow back-to-back under the same tag. The loop
                                        // below relies on that: for every element but the last it
                                        // reads one value and then consumes the next tag.
                                        int length2 = PackedArrays.getRepeatedFieldArrayLength(input, 112);
                                        long[] existing = this.stamps;
                                        if (existing != null) {
                                            length = existing.length;
                                        }
                                        // New values go after any stamps already present, so
                                        // merging twice concatenates the lists rather than
                                        // replacing them.
                                        long[] newArray = new long[(length2 + length)];
                                        if (length != 0) {
                                            System.arraycopy(this.stamps, 0, newArray, 0, length);
                                        }
                                        while (length < newArray.length - 1) {
                                            newArray[length] = input.readInt64();
                                            input.readTag();
                                            length++;
                                        }
                                        // The last value is read without consuming a tag, which
                                        // leaves whatever follows for the readTag call in the
                                        // outer loop.
                                        newArray[length] = input.readInt64();
                                        this.stamps = newArray;
                                    } else if (tag == 114) {
                                        // packed encoding: count the values first, then read them
                                        int limit = input.pushLimit(input.readInt32());
                                        // The position is taken after pushLimit, at the start of
                                        // the packed payload. For stamps 1, 300 and 5 the payload
                                        // is 4 bytes and the first pass counts 3 values; with 2
                                        // stamps already present, the new array has 5 slots.
                                        int old = input.getPosition();
                                        int length3 = 0;
                                        while (input.getBytesUntilLimit() > 0) {
                                            input.readInt64();
                                            length3++;
                                        }
                                        // Rewinding lets the second pass read the same bytes
                                        // again, this time into the sized array.
                                        input.rewindToPosition(old);
                                        int length4 = 0;
                                        long[] existing = this.stamps;
                                        if (existing != null) {
                                            length4 = existing.length;
                                        }
                                        long[] newArray2 = new long[(length3 + length4)];
                                        if (length4 != 0) {
                                            System.arraycopy(this.stamps, 0, newArray2, 0, length4);
                                        }
                                        while (length4 < newArray2.length) {
                                            newArray2[length4] = input.readInt64();
                                            length4++;
                                        }
                                        this.stamps = newArray2;
                                        // popLimit restores the enclosing limit so the outer loop
                                        // can continue past the packed block.
                                        input.popLimit(limit);
                                    } else if (tag != 122) {
                                        // Tags 130, 138 and 146 are fields 16, 17 and 18, each a
                                        // length-delimited nested message. Tag 122 (field 15)
                                        // falls through to the header branch further down.
                                        if (tag == 130) {
                                            if (this.summary == null) {
                                                this.summary = new Report();
                                            }
                                            input.readMessage(this.summary);
                                        } else if (tag == 138) {
                                            if (this.reference == null) {
                                                this.reference = new Reference();
                                            }
                                            input.readMessage(this.reference);
                                        } else if (tag != 146) {
                                            // Any tag not matched above goes to the base class.
                                            if (!super.parseUnknownField(input, tag)) {
                                                return this;
                                            }
                                        } else {
                                            if (this.trailer == null) {
                                                this.trailer = new AdRequestMessage();
                                            }
                                            input.readMessage(this.trailer);
                                        }
                                    } else {
                                        // An existing header is merged into rather than replaced,
                                        // so repeated occurrences of field 15 combine.
                                        if (this.header == null) {
                                            this.header = new Record();
                                        }
                                        input.readMessage(this.header);
                                    }
                                } else {
                                    if (this.extra == null) {
                                        this.extra = new Detail();
                                    }
                                    input.readMessage(this.extra);
                                }
                            } else {
                                // The position is saved first because readInt32 has already moved
                                // past the value by the time validation throws.
                                int old2 = input.getPosition();
                                try {
                                    this.priority = EnumValidator.validate(input.readInt32());
                                } catch (IllegalArgumentException e) {
                                    // an invalid value is kept as an unknown field
                                    input.rewindToPosition(old2);
                                    parseUnknownField(input, tag);
                                }
                            }
                        } else {
                            // Field 11 is stored without a range check, unlike priority.
                            this.mode = input.readInt32();
                        }
                    } else {
                        this.path = input.readString();
                    }
                } else {
                    // Field 9 is also stored without a check.
                    this.version = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        // Returns the same instance, filled in place by readFrom.
        return readFrom(input);
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        // Fields are written in ascending field number, 9 through 18, in the order
        // getSerializedSize counts them.
        Integer versionValue = this.version;
        if (versionValue != null) {
            output.writeInt32(9, versionValue.intValue());
        }
        String pathValue = this.path;
        if (pathValue != null) {
            output.writeString(10, pathValue);
        }
        Integer modeValue = this.mode;
        if (modeValue != null) {
            int value = modeValue.intValue();
            // The explicit varint tag plus raw varint32 matches the tag-88 raw-varint sizing in
            // getSerializedSize; changing one form without the other would break the size.
            output.writeTag(11, 0);
            output.writeRawVarint32(value);
        }
        Integer priorityValue = this.priority;
        if (priorityValue != null) {
            output.writeInt32(12, priorityValue.intValue());
        }
        Detail extraValue = this.extra;
        if (extraValue != null) {
            output.writeMessage(13, extraValue);
        }
        long[] stampArray = this.stamps;
        if (stampArray != null && stampArray.length > 0) {
            int i = 0;
            while (true) {
                long[] currentStamps = this.stamps;
                if (i >= currentStamps.length) {
                    break;
                }
                // Each stamp gets its own field-14 tag, including stamps that arrived packed under
                // tag 114.
                output.writeInt64(14, currentStamps[i]);
                i++;
            }
        }
        Record headerValue = this.header;
        if (headerValue != null) {
            output.writeMessage(15, headerValue);
        }
        Report summaryValue = this.summary;
        if (summaryValue != null) {
            output.writeMessage(16, summaryValue);
        }
        Reference referenceValue = this.reference;
        if (referenceValue != null) {
            output.writeMessage(17, referenceValue);
        }
        AdRequestMessage trailerValue = this.trailer;
        if (trailerValue != null) {
            output.writeMessage(18, trailerValue);
        }
        // Base-class output is written last, after all known fields.
        super.writeTo(output);
    }
}
