/*
 * Carries an optional name (field 1), a repeated list of Item messages (field 2) and a validated
 * integer count (field 3), and reads and writes them in protocol buffer wire format. mergeFrom
 * hands off to readFrom, which loops until end of input. getSerializedSize and writeTo visit the
 * fields in the same order and both skip null array slots, which keeps the computed size equal to
 * the bytes written.
 */
package ads;

public final class Header2 extends Message2<Header2> {
    private String name = null;
    private Item[] items = Item.emptyArray();
    private Integer count = null;

    public Header2() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    /**
     * Tag 10 is field 1 as a string, 18 is field 2 as a nested message and 24 is field 3 as a
     * varint. Any other tag goes to the base class, and a false result stops parsing.
     */
    private final Header2 readFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 24) {
                        if (!super.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // The position is saved before reading so that, if EnumValidator throws
                        // IllegalArgumentException, the value can be reread as unknown data and
                        // count keeps its earlier value.
                        int old = input.getPosition();
                        try {
                            this.count = EnumValidator.validate(input.readInt32());
                        } catch (IllegalArgumentException e) {
                            // an invalid value is kept as an unknown field
                            input.rewindToPosition(old);
                            parseUnknownField(input, tag);
                        }
                    }
                } else {
                    int length = 0;
                    // Counts this Item plus any that follow directly under tag 18. Every Item
                    // except the last is followed by reading its successor's tag, and the last
                    // leaves the next tag for the outer loop.
                    int length2 = PackedArrays.getRepeatedFieldArrayLength(input, 18);
                    Item[] _items = this.items;
                    if (_items != null) {
                        length = _items.length;
                    }
                    // Existing items are kept and the new ones appended, so two Items in one merge
                    // and one in a later merge give three in total.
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
                    // The final Item is parsed without consuming a following tag.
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
                // A null slot is skipped, so it adds nothing to the size.
                if (item != null) {
                    size += OutputWriter.computeMessageSize(2, item);
                }
                i++;
            }
        }
        Integer countValue = this.count;
        if (countValue != null) {
            return size + OutputWriter.computeInt32Size(3, countValue.intValue());
        }
        return size;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        return readFrom(input);
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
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
                // Null slots are skipped here too, matching getSerializedSize.
                if (item != null) {
                    output.writeMessage(2, item);
                }
                i++;
            }
        }
        Integer countValue = this.count;
        if (countValue != null) {
            output.writeInt32(3, countValue.intValue());
        }
        super.writeTo(output);
    }
}
