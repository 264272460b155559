/*
 * Wire message holding encrypted chunks as repeated bytes (field 1), a signature (field 2) and two
 * validated integers, status and algorithm (fields 3 and 4). parseFields dispatches on the tag
 * through nested ifs; getSerializedSize and writeTo handle fields 1 to 4 in order and then the
 * base class's data. CryptoHelper.buildToken fills chunks, algorithm and signature and serializes
 * the result.
 */
package ads;

public final class CipherMessage extends Message2<CipherMessage> {
    /**
     * Null entries are skipped when sizing and writing; parsing appends new entries after existing
     * ones.
     */
    public byte[][] chunks;
    private Integer status;
    public Integer algorithm;
    public byte[]signature;

    /**
     * status and algorithm start null, so they are left out of sizing and writing until set.
     */
    public CipherMessage() {
        this.chunks = PackedArrays.EMPTY_BYTES_ARRAY;
        this.signature = null;
        this.cachedSize = -1;
    }

    private final CipherMessage parseFields(InputReader inputReader) {
        while(true) {
            int tag = inputReader.readTag();
            if(tag == 0) {
                return this;
            }
            // Tags handled: 10 chunks, 18 signature, 24 status, 32 algorithm; the chunks code sits
            // after the if block and runs only when the tag is 10.
            if(tag != 10) {
                if(tag != 18) {
                    int position;
                    if(tag == 24) {
                        position = inputReader.getPosition();
                        try {
                            // If EnumValidator.validate throws IllegalArgumentException, status
                            // keeps its old value and control drops to the rewind below.
                            this.status = Integer.valueOf(EnumValidator.validate(inputReader
                                    .readInt32()));
                            continue;
                        } catch(IllegalArgumentException e) {
                            // handled below as unknown field data
                        }
                    } else if(tag != 32) {
                        if(super.parseUnknownField(inputReader, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    } else {
                        position = inputReader.getPosition();
                        try {
                            this.algorithm = Integer.valueOf(EnumValidator.validate(inputReader
                                    .readInt32()));
                            continue;
                        } catch(IllegalArgumentException e) {
                            // handled below as unknown field data
                        }
                    }

                    // Reached only after a rejected status or algorithm; rewinding to the saved
                    // position lets parseUnknownField read the raw value.
                    inputReader.rewindToPosition(position);
                    this.parseUnknownField(inputReader, tag);
                    continue;
                }

                this.signature = inputReader.readBytes();
                continue;
            }
            // Every element but the last is followed by one consumed tag, taken to be 10; the tag
            // after the last is left for the next readTag.
            int length = PackedArrays.getRepeatedFieldArrayLength(inputReader, 10);
            int index = this.chunks == null ? 0: this.chunks.length;
            byte[][] chunksNew = new byte[length + index][];
            if(index != 0) {
                System.arraycopy(this.chunks, 0, chunksNew, 0, index);
            }

            while(index < chunksNew.length - 1) {
                chunksNew[index] = inputReader.readBytes();
                inputReader.readTag();
                ++index;
            }

            chunksNew[index] = inputReader.readBytes();
            this.chunks = chunksNew;
        }
    }

    @Override
    protected final int getSerializedSize() {
        int size = super.getSerializedSize();
        int bytesSize = 0;
        if(this.chunks != null && this.chunks.length > 0) {
            int count = 0;
            for(int i = 0; i < this.chunks.length; ++i) {
                byte[] chunk = this.chunks[i];
                if(chunk != null) {
                    ++count;
                    bytesSize += OutputWriter.computeBytesSizeNoTag(chunk);
                }

            }

            // One tag byte per non-null chunk, since 1*8+2 = 10 fits in one byte; three non-null
            // chunks add 3 bytes on top of their encoded sizes.
            size = size + bytesSize + count * 1;
        }

        if(this.signature != null) {
            size += OutputWriter.computeBytesSize(2, this.signature);
        }

        if(this.status != null) {
            size += OutputWriter.computeInt32Size(3, this.status.intValue());
        }

        if(this.algorithm != null) {
            size += OutputWriter.computeInt32Size(4, this.algorithm.intValue());
        }

        return size;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader inputReader) {
        return this.parseFields(inputReader);
    }

    @Override
    public final void writeTo(OutputWriter outputWriter) throws WriteException {
        // Output order matches getSerializedSize: chunks, signature, status, algorithm, then the
        // base class's data.
        if(this.chunks != null && this.chunks.length > 0) {
            for(int i = 0; i < this.chunks.length; ++i) {
                byte[] chunk = this.chunks[i];
                if(chunk != null) {
                    outputWriter.writeBytes(1, chunk);
                }
            }
        }

        if(this.signature != null) {
            outputWriter.writeBytes(2, this.signature);
        }

        if(this.status != null) {
            outputWriter.writeInt32(3, this.status.intValue());
        }

        if(this.algorithm != null) {
            outputWriter.writeInt32(4, this.algorithm.intValue());
        }

        super.writeTo(outputWriter);
    }
}
