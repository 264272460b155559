/*
 * Carries an optional int kind (field 1), three single Entry messages (fields 2 to 4), a repeated
 * Entry list (field 5) and an int total (field 6), and reads and writes them in protocol buffer
 * wire format. mergeFrom parses the tags itself instead of through a separate readFrom, and no
 * field is range-checked. getSerializedSize and writeTo go from field 1 to field 6 and both skip
 * null list slots, so the computed size matches the bytes written. Single Entry fields are merged
 * into on repeat, while list entries accumulate.
 */
package ads;

public final class Summary extends Message2<Summary> {
    private Integer kind = null;
    private Entry begin = null;
    private Entry middle = null;
    private Entry finish = null;
    private Entry[] entries = Entry.emptyArray();
    private Integer total = null;

    @Override
    protected final int getSerializedSize() {
        int size = super.getSerializedSize();
        Integer kindValue = this.kind;
        if (kindValue != null) {
            size += OutputWriter.computeInt32Size(1, kindValue.intValue());
        }
        Entry beginValue = this.begin;
        if (beginValue != null) {
            size += OutputWriter.computeMessageSize(2, beginValue);
        }
        Entry middleValue = this.middle;
        if (middleValue != null) {
            size += OutputWriter.computeMessageSize(3, middleValue);
        }
        Entry finishValue = this.finish;
        if (finishValue != null) {
            size += OutputWriter.computeMessageSize(4, finishValue);
        }
        Entry[] entryArray = this.entries;
        // Each non-null list entry adds its own field-5 tag and length-prefixed body.
        if (entryArray != null && entryArray.length > 0) {
            int i = 0;
            while (true) {
                Entry[] currentEntries = this.entries;
                if (i >= currentEntries.length) {
                    break;
                }
                Entry entry = currentEntries[i];
                // Null slots are skipped, matching writeTo.
                if (entry != null) {
                    size += OutputWriter.computeMessageSize(5, entry);
                }
                i++;
            }
        }
        Integer totalValue = this.total;
        if (totalValue != null) {
            return size + OutputWriter.computeInt32Size(6, totalValue.intValue());
        }
        return size;
    }

    public Summary() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        // Tag 8 is field 1, 18, 26 and 34 are fields 2 to 4 as nested messages, 42 is field 5 and
        // 48 is field 6. A tag of 0 ends parsing and returns this instance. An unknown tag the
        // base class declines also ends parsing.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 42) {
                                if (tag != 48) {
                                    if (!super.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    // total is stored as read, with no validation.
                                    this.total = input.readInt32();
                                }
                            } else {
                                int length = 0;
                                // Counts this Entry plus any that follow directly under tag 42.
                                // Every Entry but the last is followed by reading the next tag,
                                // and the last leaves its successor's tag for the outer loop.
                                int length2 = PackedArrays.getRepeatedFieldArrayLength(input, 42);
                                Entry[] _entries = this.entries;
                                if (_entries != null) {
                                    length = _entries.length;
                                }
                                // Entries from earlier merges stay at the front; one earlier entry
                                // plus a run of two gives three.
                                Entry[] newArray = new Entry[length2 + length];
                                if (length != 0) {
                                    System.arraycopy(this.entries, 0, newArray, 0, length);
                                }
                                while (length < newArray.length - 1) {
                                    Entry item = new Entry();
                                    newArray[length] = item;
                                    input.readMessage(item);
                                    input.readTag();
                                    length++;
                                }
                                // The final Entry is parsed without reading a tag after it.
                                Entry item2 = new Entry();
                                newArray[length] = item2;
                                input.readMessage(item2);
                                this.entries = newArray;
                            }
                        } else {
                            // Tag 34 is field 4; an existing finish is merged into rather than
                            // replaced, as with middle and begin below.
                            if (this.finish == null) {
                                this.finish = new Entry();
                            }
                            input.readMessage(this.finish);
                        }
                    } else {
                        if (this.middle == null) {
                            this.middle = new Entry();
                        }
                        input.readMessage(this.middle);
                    }
                } else {
                    if (this.begin == null) {
                        this.begin = new Entry();
                    }
                    input.readMessage(this.begin);
                }
            } else {
                // kind is stored as read, with no validation.
                this.kind = input.readInt32();
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        // Fields are written in ascending order from 1 to 6, the order getSerializedSize counts
        // them.
        Integer kindValue = this.kind;
        if (kindValue != null) {
            output.writeInt32(1, kindValue.intValue());
        }
        Entry beginValue = this.begin;
        if (beginValue != null) {
            output.writeMessage(2, beginValue);
        }
        Entry middleValue = this.middle;
        if (middleValue != null) {
            output.writeMessage(3, middleValue);
        }
        Entry finishValue = this.finish;
        if (finishValue != null) {
            output.writeMessage(4, finishValue);
        }
        Entry[] entryArray = this.entries;
        if (entryArray != null && entryArray.length > 0) {
            int i = 0;
            while (true) {
                Entry[] currentEntries = this.entries;
                if (i >= currentEntries.length) {
                    break;
                }
                Entry entry = currentEntries[i];
                // Null list slots are not written, in line with the size computation.
                if (entry != null) {
                    output.writeMessage(5, entry);
                }
                i++;
            }
        }
        Integer totalValue = this.total;
        if (totalValue != null) {
            output.writeInt32(6, totalValue.intValue());
        }
        // Base-class output follows the known fields.
        super.writeTo(output);
    }
}
