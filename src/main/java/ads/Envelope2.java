/*
 * Holds a nested Query (field 1), a repeated NamedEntry list (field 2), a validated int32 flag
 * (field 3) and a nested CountPair (field 4) in protocol buffer wire format. mergeFrom hands off
 * to parseFrom, which loops over tags. getSerializedSize and writeTo walk the fields in the same
 * order and skip nulls, including null slots in the entries array, so the size matches the written
 * bytes.
 */
package ads;

public final class Envelope2 extends Message2<Envelope2> {
    private Query header = null;
    private NamedEntry[] entries = NamedEntry.emptyArray();
    private Integer flag = null;
    private CountPair footer = null;

    public Envelope2() {
        unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int getSerializedSize() {
        int size = super.getSerializedSize();
        if (this.header != null) {
            size += OutputWriter.computeMessageSize(1, this.header);
        }
        if (this.entries != null && this.entries.length > 0) {
            for (NamedEntry element : this.entries) {
                if (element != null) {
                    size += OutputWriter.computeMessageSize(2, element);
                }
            }
        }
        if (this.flag != null) {
            size += OutputWriter.computeInt32Size(3, this.flag.intValue());
        }
        if (this.footer != null) {
            return size + OutputWriter.computeMessageSize(4, this.footer);
        }
        return size;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        return parseFrom(input);
    }

    private final Envelope2 parseFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            int i;
            // Tag 10 is field 1, length-delimited; an existing header is merged into rather than
            // replaced, so a repeated field 1 combines both records.
            if (tag == 10) {
                if (this.header == null) {
                    this.header = new Query();
                }
                input.readMessage(this.header);
            } else if (tag == 18) {
                // Sized for the existing entries plus the count from getRepeatedFieldArrayLength.
                // The loop reads one message per slot and consumes the tag in between, so that
                // count covers this record and the tag-18 records right after it. Example: 2 held
                // entries and a count of 3 give length 5. Slots 0-1 are copied, slots 2 and 3 are
                // each read and followed by readTag, and slot 4 is read last with no trailing tag
                // consumed.
                NamedEntry[] newEntries = new NamedEntry[(this.entries == null ? 0 : this.entries.length) + PackedArrays.getRepeatedFieldArrayLength(input, 18)];
                i = this.entries == null ? 0 : this.entries.length;
                if (i != 0) {
                    System.arraycopy(this.entries, 0, newEntries, 0, i);
                }
                while (i < newEntries.length - 1) {
                    newEntries[i] = new NamedEntry();
                    input.readMessage(newEntries[i]);
                    input.readTag();
                    i++;
                }
                newEntries[i] = new NamedEntry();
                input.readMessage(newEntries[i]);
                this.entries = newEntries;
            } else if (tag == 24) {
                // Saved so that a value EnumValidator rejects with IllegalArgumentException can be
                // re-read as an unknown field, leaving flag unchanged.
                int position = input.getPosition();
                try {
                    this.flag = Integer.valueOf(EnumValidator.validate(input.readInt32()));
                } catch (IllegalArgumentException e) {
                    input.rewindToPosition(position);
                    parseUnknownField(input, tag);
                }
            } else if (tag == 34) {
                if (this.footer == null) {
                    this.footer = new CountPair();
                }
                input.readMessage(this.footer);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }
        // Each non-null entry becomes its own field 2 record, matching the per-element sizing
        // above.
        if (this.entries != null && this.entries.length > 0) {
            for (NamedEntry element : this.entries) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.flag != null) {
            output.writeInt32(3, this.flag.intValue());
        }
        if (this.footer != null) {
            output.writeMessage(4, this.footer);
        }
        super.writeTo(output);
    }
}
