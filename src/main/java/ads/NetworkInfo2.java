/*
 * Holds two range-checked int32 codes, fields 1 and 2, in protocol buffer wire format. parseFrom
 * checks each value it reads against that field's own set of accepted values. A value outside the
 * set is rewound and saved as an unknown field, which getSerializedSize and writeTo then handle
 * through the base class after the known fields.
 */
package ads;

public final class NetworkInfo2 extends Message2<NetworkInfo2> {
    private Integer networkType = null;
    private Integer cellularNetworkType = null;

    public NetworkInfo2() {
        unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int getSerializedSize() {
        int size = super.getSerializedSize();
        if (this.networkType != null) {
            size += OutputWriter.computeInt32Size(1, this.networkType.intValue());
        }
        if (this.cellularNetworkType != null) {
            return size + OutputWriter.computeInt32Size(2, this.cellularNetworkType.intValue());
        }
        return size;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        return parseFrom(input);
    }

    private final NetworkInfo2 parseFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            int value;
            if (tag == 8) {
                int position = input.getPosition();
                try {
                    value = input.readInt32();
                    // Field 1 accepts only 0, 1 and 2. For example, 3 throws and is caught below:
                    // networkType keeps its earlier value while the raw varint is kept as an
                    // unknown field.
                    if (value < 0 || value > 2) {
                        throw new IllegalArgumentException(new StringBuilder(43).append(value).append(" is not a valid enum NetworkType").toString());
                    }
                    this.networkType = Integer.valueOf(value);
                } catch (IllegalArgumentException e) {
                    input.rewindToPosition(position);
                    parseUnknownField(input, tag);
                }
            } else if (tag == 16) {
                int position2 = input.getPosition();
                try {
                    value = input.readInt32();
                    // valid values are 0..2 and 4
                    if ((value < 0 || value > 2) && (value < 4 || value > 4)) {
                        // Reached only when both range tests fail: 3 is above 2 and below 4, so it
                        // lands here, while 4 fails only the first test and is stored.
                        throw new IllegalArgumentException(new StringBuilder(51).append(value).append(" is not a valid enum CellularNetworkType").toString());
                    }
                    this.cellularNetworkType = Integer.valueOf(value);
                } catch (IllegalArgumentException e2) {
                    // Rewinding to position2 lets parseUnknownField re-read the value from its
                    // start, so the rejected value is kept rather than lost.
                    input.rewindToPosition(position2);
                    parseUnknownField(input, tag);
                }
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        if (this.networkType != null) {
            output.writeInt32(1, this.networkType.intValue());
        }
        if (this.cellularNetworkType != null) {
            output.writeInt32(2, this.cellularNetworkType.intValue());
        }
        super.writeTo(output);
    }
}
