/*
 * Holds a validated int32 (field 1) and a list of int32 values (field 2) in protocol buffer wire
 * format. parseFrom accepts field 2 both as separate varint records (tag 16) and as one packed
 * length-delimited block (tag 18), appending to any values already held. writeTo and
 * getSerializedSize emit it unpacked, one tag per value.
 */
package ads;

public final class IntArrayMessage extends Message2<IntArrayMessage> {
    private Integer value = null;
    private int[] values = PackedArrays.EMPTY_INT_ARRAY;

    public IntArrayMessage() {
        unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int getSerializedSize() {
        int size = super.getSerializedSize();
        if (this.value != null) {
            size += OutputWriter.computeInt32Size(1, this.value.intValue());
        }
        if (this.values != null && this.values.length > 0) {
            int dataSize = 0;
            for (int element : this.values) {
                dataSize += OutputWriter.computeInt32SizeNoTag(element);
            }
            // Tag 16 fits in one byte, so each element adds one tag byte to its varint size.
            // Example: values {1, 300} give 1 + 2 data bytes plus 2 tag bytes, 5 in all.
            size = (size + dataSize) + (this.values.length * 1);
        }
        return size;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        return parseFrom(input);
    }

    private final IntArrayMessage parseFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            int fieldSize;
            int i;
            if (tag == 8) {
                // A value rejected by EnumValidator with IllegalArgumentException is rewound and
                // kept as an unknown field, so value keeps its previous contents.
                int position = input.getPosition();
                try {
                    this.value = Integer.valueOf(EnumValidator.validate(input.readInt32()));
                } catch (IllegalArgumentException e) {
                    input.rewindToPosition(position);
                    parseUnknownField(input, tag);
                }
            } else if (tag == 16) {
                // Sized for the held values plus the count of tag-16 records starting here. The
                // loop reads one value per slot and consumes the following tag; the last slot is
                // read without one. Example: 1 held value and a count of 2 give length 3, with
                // slots 1 and 2 read.
                int[] newValues = new int[(this.values == null ? 0 : this.values.length) + PackedArrays.getRepeatedFieldArrayLength(input, 16)];
                fieldSize = this.values == null ? 0 : this.values.length;
                if (fieldSize != 0) {
                    System.arraycopy(this.values, 0, newValues, 0, fieldSize);
                }
                i = fieldSize;
                while (i < newValues.length - 1) {
                    newValues[i] = input.readInt32();
                    input.readTag();
                    i++;
                }
                newValues[i] = input.readInt32();
                this.values = newValues;
            } else if (tag == 18) {
                // packed form: count the values first, then rewind and read them
                fieldSize = input.pushLimit(input.readInt32());
                // fieldSize now holds the limit returned by pushLimit, which popLimit restores
                // once the block is read; reads in between stop at the block end. Example: a block
                // of three values with one held value gives an array of 4, with index 0 copied and
                // indices 1 to 3 read.
                i = 0;
                int dataStart = input.getPosition();
                while (input.getBytesUntilLimit() > 0) {
                    input.readInt32();
                    i++;
                }
                input.rewindToPosition(dataStart);
                int[] newValues2 = new int[((this.values == null ? 0 : this.values.length) + i)];
                dataStart = this.values == null ? 0 : this.values.length;
                if (dataStart != 0) {
                    System.arraycopy(this.values, 0, newValues2, 0, dataStart);
                }
                for (int k = dataStart; k < newValues2.length; k++) {
                    newValues2[k] = input.readInt32();
                }
                this.values = newValues2;
                input.popLimit(fieldSize);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        if (this.value != null) {
            output.writeInt32(1, this.value.intValue());
        }
        if (this.values != null && this.values.length > 0) {
            for (int element : this.values) {
                output.writeInt32(2, element);
            }
        }
        super.writeTo(output);
    }
}
