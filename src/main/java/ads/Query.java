/*
 * Carries an optional text string (field 1), a validated integer code (field 2), a repeated int32
 * list (field 3) and a nested Entry (field 4) in protocol buffer wire format. readFrom accepts the
 * list either unpacked (tag 24) or packed (tag 26), and both forms append to the existing array;
 * writeTo emits it unpacked only. getSerializedSize counts the list the same unpacked way, so its
 * result matches what writeTo produces.
 */
package ads;

public final class Query extends Message2<Query> {
    private String text = null;
    private Integer code = null;
    private int[] values = PackedArrays.EMPTY_INT_ARRAY;
    private Entry sub = null;

    public Query() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    private final Query readFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 and 16 is field 2 as a varint. Tags 24 and 26 are field 3 unpacked
            // and packed, and 34 is field 4 as a nested message.
            if (tag == 10) {
                this.text = input.readString();
            } else if (tag == 16) {
                // The position is saved because readInt32 consumes the value before validation; on
                // rejection the raw value is kept as unknown data and code is unchanged.
                int old = input.getPosition();
                try {
                    this.code = EnumValidator.validate(input.readInt32());
                } catch (IllegalArgumentException e) {
                    // an invalid value is kept as an unknown field
                    input.rewindToPosition(old);
                    parseUnknownField(input, tag);
                }
            } else if (tag != 24) {
                if (tag != 26) {
                    if (tag != 34) {
                        if (!super.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // An existing sub message is merged into rather than replaced.
                        if (this.sub == null) {
                            this.sub = new Entry();
                        }
                        input.readMessage(this.sub);
                    }
                } else {
                    // packed encoding: count the values first, then read them
                    int limit = input.pushLimit(input.readInt32());
                    // The position is taken after pushLimit, at the payload start. For values 5
                    // and 200 the payload is 1 + 2 = 3 bytes, and the first pass counts 2 values.
                    int old2 = input.getPosition();
                    int arrayLength = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    // Rewinding lets the second pass read the same bytes into the sized array.
                    input.rewindToPosition(old2);
                    int i = 0;
                    int[] existing = this.values;
                    if (existing != null) {
                        i = existing.length;
                    }
                    // Packed values are appended after any values already present from earlier
                    // tags.
                    int[] newArray = new int[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.values, 0, newArray, 0, i);
                    }
                    while (i < newArray.length) {
                        newArray[i] = input.readInt32();
                        i++;
                    }
                    this.values = newArray;
                    // popLimit restores the enclosing limit so parsing can continue after the
                    // packed block.
                    input.popLimit(limit);
                }
            } else {
                int length2 = 0;
                // Counts this value plus any that follow directly under tag 24. Each value except
                // the last is followed by reading the next tag.
                int length22 = PackedArrays.getRepeatedFieldArrayLength(input, 24);
                int[] existing = this.values;
                if (existing != null) {
                    length2 = existing.length;
                }
                int[] newArray2 = new int[(length22 + length2)];
                if (length2 != 0) {
                    System.arraycopy(this.values, 0, newArray2, 0, length2);
                }
                while (length2 < newArray2.length - 1) {
                    newArray2[length2] = input.readInt32();
                    input.readTag();
                    length2++;
                }
                // The last value is read without consuming a tag, leaving the next tag for the
                // outer loop.
                newArray2[length2] = input.readInt32();
                this.values = newArray2;
            }
        }
    }

    @Override
    protected final int getSerializedSize() {
        int size = super.getSerializedSize();
        String textValue = this.text;
        if (textValue != null) {
            size += OutputWriter.computeStringSize(1, textValue);
        }
        Integer codeValue = this.code;
        if (codeValue != null) {
            size += OutputWriter.computeInt32Size(2, codeValue.intValue());
        }
        int[] valueArray = this.values;
        if (valueArray != null && valueArray.length > 0) {
            int dataSize = 0;
            int i = 0;
            while (true) {
                int[] currentValues = this.values;
                if (i >= currentValues.length) {
                    break;
                }
                // Widening each int to long makes a negative value count as 10 bytes, the same
                // width a negative int32 takes in the protocol buffer varint encoding.
                dataSize += OutputWriter.computeRawVarint64Size(currentValues[i]);
                i++;
            }
            // Adding the array length counts one tag byte per element, since each value is written
            // with its own field-3 tag.
            size = size + dataSize + this.values.length;
        }
        Entry subValue = this.sub;
        if (subValue != null) {
            return size + OutputWriter.computeMessageSize(4, subValue);
        }
        return size;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        return readFrom(input);
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        String textValue = this.text;
        if (textValue != null) {
            output.writeString(1, textValue);
        }
        Integer codeValue = this.code;
        if (codeValue != null) {
            output.writeInt32(2, codeValue.intValue());
        }
        int[] valueArray = this.values;
        if (valueArray != null && valueArray.length > 0) {
            int i = 0;
            while (true) {
                int[] currentValues = this.values;
                if (i >= currentValues.length) {
                    break;
                }
                // Values are written one tag per element even if they arrived packed.
                output.writeInt32(3, currentValues[i]);
                i++;
            }
        }
        Entry subValue = this.sub;
        if (subValue != null) {
            output.writeMessage(4, subValue);
        }
        super.writeTo(output);
    }
}
