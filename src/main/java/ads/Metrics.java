/*
 * Carries an optional name (field 1), a repeated list of Item messages (field 2) and three
 * validated integers, start, end and total (fields 3 to 5), and reads and writes them in protocol
 * buffer wire format. mergeFrom hands off to readFrom, which loops over tags until end of input.
 * getSerializedSize and writeTo walk the fields in ascending order with the same null checks, so
 * the size they compute and the bytes they write stay in step. Repeated Items accumulate across
 * merges, while the validated fields keep their old value when a new value is rejected.
 */
package ads;

public final class Metrics extends Message2<Metrics> {
    private String name = null;
    private Item[] items = Item.emptyArray();
    private Integer start = null;
    private Integer end = null;
    private Integer total = null;

    public Metrics() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    /**
     * Tags 10, 18, 24, 32 and 40 are fields 1 to 5. A tag of 0 ends parsing, and an unknown tag
     * the base class declines also ends it.
     */
    private final Metrics readFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 24) {
                        if (tag != 32) {
                            if (tag != 40) {
                                if (!super.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                // Field 5 is handled like fields 3 and 4 below: the position is
                                // saved, and if EnumValidator throws, the reader rewinds so the
                                // raw value is stored as an unknown field and total is left
                                // unchanged.
                                int old = input.getPosition();
                                try {
                                    this.total = EnumValidator.validate(input.readInt32());
                                } catch (IllegalArgumentException e) {
                                    input.rewindToPosition(old);
                                    parseUnknownField(input, tag);
                                }
                            }
                        } else {
                            // Field 4 uses the same save, validate and rewind sequence; a rejected
                            // value leaves end as it was.
                            int old2 = input.getPosition();
                            try {
                                this.end = EnumValidator.validate(input.readInt32());
                            } catch (IllegalArgumentException e2) {
                                input.rewindToPosition(old2);
                                parseUnknownField(input, tag);
                            }
                        }
                    } else {
                        // Field 3: the rewind is needed because readInt32 has already consumed the
                        // value when validation fails.
                        int old3 = input.getPosition();
                        try {
                            this.start = EnumValidator.validate(input.readInt32());
                        } catch (IllegalArgumentException e3) {
                            // an invalid value is kept as an unknown field
                            input.rewindToPosition(old3);
                            parseUnknownField(input, tag);
                        }
                    }
                } else {
                    int length = 0;
                    // Counts this Item plus any directly following Items under tag 18. The loop
                    // reads each Item and then the next tag, except for the last Item, whose
                    // following tag is left for the outer loop.
                    int length2 = PackedArrays.getRepeatedFieldArrayLength(input, 18);
                    Item[] _items = this.items;
                    if (_items != null) {
                        length = _items.length;
                    }
                    // Items from earlier merges stay at the front and the new ones are appended.
                    Item[] newArray = new Item[length2 + length];
                    if (length != 0) {
                        System.arraycopy(this.items, 0, newArray, 0, length);
                    }
                    while (length < newArray.length - 1) {
                        Item item = new Item();
                        newArray[length] = item;
                        input.readMessage(item);
                        input.readTag();
                        length++;
                    }
                    // The final Item in the run is parsed without reading a tag after it.
                    Item item2 = new Item();
                    newArray[length] = item2;
                    input.readMessage(item2);
                    this.items = newArray;
                }
            } else {
                this.name = input.readString();
            }
        }
    }

    @Override
    protected final int getSerializedSize() {
        int size = super.getSerializedSize();
        String nameValue = this.name;
        if (nameValue != null) {
            size += OutputWriter.computeStringSize(1, nameValue);
        }
        Item[] itemArray = this.items;
        if (itemArray != null && itemArray.length > 0) {
            int i = 0;
            while (true) {
                Item[] currentItems = this.items;
                if (i >= currentItems.length) {
                    break;
                }
                Item item = currentItems[i];
                // Null slots are skipped, so they add nothing to the size; writeTo skips the same
                // slots.
                if (item != null) {
                    size += OutputWriter.computeMessageSize(2, item);
                }
                i++;
            }
        }
        Integer startValue = this.start;
        if (startValue != null) {
            size += OutputWriter.computeInt32Size(3, startValue.intValue());
        }
        Integer endValue = this.end;
        if (endValue != null) {
            size += OutputWriter.computeInt32Size(4, endValue.intValue());
        }
        Integer totalValue = this.total;
        if (totalValue != null) {
            // total is the last field, so its size is added in the return.
            return size + OutputWriter.computeInt32Size(5, totalValue.intValue());
        }
        return size;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        return readFrom(input);
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        // Fields are written in ascending field number, matching getSerializedSize.
        String nameValue = this.name;
        if (nameValue != null) {
            output.writeString(1, nameValue);
        }
        Item[] itemArray = this.items;
        if (itemArray != null && itemArray.length > 0) {
            int i = 0;
            while (true) {
                Item[] currentItems = this.items;
                if (i >= currentItems.length) {
                    break;
                }
                Item item = currentItems[i];
                // Null Items are not written, in line with the size computation.
                if (item != null) {
                    output.writeMessage(2, item);
                }
                i++;
            }
        }
        Integer startValue = this.start;
        if (startValue != null) {
            output.writeInt32(3, startValue.intValue());
        }
        Integer endValue = this.end;
        if (endValue != null) {
            output.writeInt32(4, endValue.intValue());
        }
        Integer totalValue = this.total;
        if (totalValue != null) {
            output.writeInt32(5, totalValue.intValue());
        }
        // Base-class output follows the known fields.
        super.writeTo(output);
    }
}
