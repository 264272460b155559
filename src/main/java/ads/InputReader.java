/*
 * Parses protobuf-style wire data from one byte array with a single read position. readTag finds
 * the next field, and the typed readers or skipField consume its value. readMessage pushes a
 * length limit so that a nested message's mergeFrom stops at its end. Every read is bounded by the
 * smaller of the array end and the current limit, and a value that would cross that bound throws
 * IllegalStateException instead of reading past it.
 */
package ads;

import java.nio.charset.StandardCharsets;

/**
 * Reads the wire format of the messages from a byte array: tags, varints, length-delimited values
 * and nested messages, within a stack of length limits. Malformed input throws
 * IllegalStateException.
 */
public final class InputReader {
    private static final int NO_LIMIT = Integer.MAX_VALUE;
    private final byte[] buffer;
    private final int start;
    private final int end;
    private int position;
    /**
     * NO_LIMIT means no nested message is being read; pushLimit narrows it and popLimit restores
     * the saved value.
     */
    private int limit = NO_LIMIT;

    public InputReader(byte[] buffer) {
        this.buffer = buffer;
        this.start = 0;
        this.end = buffer.length;
        this.position = 0;
    }

    private int readEnd() {
        return Math.min(this.end, this.limit);
    }

    /**
     * Returns the next tag, or 0 at the end of the input or of the current limit.
     */
    public int readTag() {
        if (this.position >= readEnd()) {
            return 0;
        }
        int tag = readRawVarint32();
        // The field number is the tag shifted right by three and may not be 0, e.g. tag 8 is field
        // 1 with wire type 0, while any read tag below 8 throws.
        if (tag >>> 3 == 0) {
            throw new IllegalStateException("Invalid tag " + tag + ".");
        }
        return tag;
    }

    /**
     * Skips the value of the field whose tag was just read. Returns false for an end-group tag.
     */
    boolean skipField(int tag) {
        // The low three bits pick the encoding: 0 varint, 1 eight bytes, 2 length-prefixed, 3
        // group start, 4 group end, 5 four bytes.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            case 3:
                // a group: its fields up to the matching end-group tag
                while (true) {
                    int inner = readTag();
                    if (inner == 0) {
                        throw new IllegalStateException("Group " + (tag >>> 3) + " has no end.");
                    }
                    if (!skipField(inner)) {
                        // The closing tag must carry the same field number with wire type 4, e.g.
                        // a group opened by tag 11 must end with tag 12.
                        if (inner != ((tag & ~7) | 4)) {
                            throw new IllegalStateException("Group " + (tag >>> 3) + " ends with another tag.");
                        }
                        return true;
                    }
                }
            case 4:
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw new IllegalStateException("Invalid wire type in tag " + tag + ".");
        }
    }

    public int readInt32() {
        return readRawVarint32();
    }

    public long readInt64() {
        return readRawVarint64();
    }

    public boolean readBool() {
        return readRawVarint64() != 0;
    }

    public String readString() {
        int size = readRawVarint32();
        checkAvailable(size);
        String value = new String(this.buffer, this.position, size, StandardCharsets.UTF_8);
        this.position += size;
        return value;
    }

    public byte[] readBytes() {
        int size = readRawVarint32();
        checkAvailable(size);
        byte[] value = getData(this.position - this.start, size);
        this.position += size;
        return value;
    }

    /**
     * Reads a length-delimited message into the given one.
     */
    public void readMessage(ProtoMessage message) {
        // mergeFrom reads until readTag returns 0 at the pushed limit; bytes left over mean it
        // stopped early, such as at an end-group tag.
        int oldLimit = pushLimit(readRawVarint32());
        message.mergeFrom(this);
        if (getBytesUntilLimit() != 0) {
            throw new IllegalStateException("A nested message ended before its length.");
        }
        popLimit(oldLimit);
    }

    /**
     * Limits reading to the next byteLimit bytes and returns the limit it replaces, for popLimit.
     */
    public int pushLimit(int byteLimit) {
        if (byteLimit < 0) {
            throw new IllegalStateException("Negative length " + byteLimit + ".");
        }
        // The limit is absolute: at position 10 a length of 5 sets it to 15, and it may not reach
        // past the enclosing limit or the array end.
        int newLimit = this.position + byteLimit;
        int oldLimit = this.limit;
        if (newLimit > readEnd()) {
            throw new IllegalStateException("Truncated message: a length runs past the end of its input.");
        }
        this.limit = newLimit;
        return oldLimit;
    }

    public void popLimit(int oldLimit) {
        this.limit = oldLimit;
    }

    /**
     * The bytes left before the current limit, or -1 without a limit.
     */
    public int getBytesUntilLimit() {
        return this.limit == NO_LIMIT ? -1 : this.limit - this.position;
    }

    public int getPosition() {
        return this.position - this.start;
    }

    public void rewindToPosition(int position) {
        // Only moves backward or stays put.
        if (position < 0 || this.start + position > this.position) {
            throw new IllegalArgumentException("Position " + position + " is not behind the current position " + getPosition() + ".");
        }
        this.position = this.start + position;
    }

    byte[] getData(int offset, int length) {
        byte[] data = new byte[length];
        System.arraycopy(this.buffer, this.start + offset, data, 0, length);
        return data;
    }

    private void checkAvailable(int size) {
        if (size < 0) {
            throw new IllegalStateException("Negative length " + size + ".");
        }
        if (size > readEnd() - this.position) {
            throw new IllegalStateException("Truncated message: a value runs past the end of its input.");
        }
    }

    private void skipRawBytes(int size) {
        checkAvailable(size);
        this.position += size;
    }

    private byte readRawByte() {
        if (this.position >= readEnd()) {
            throw new IllegalStateException("Truncated message: input ended inside a value.");
        }
        return this.buffer[this.position++];
    }

    private int readRawVarint32() {
        // Keeps the low 32 bits, so a negative int32 written as a ten-byte varint comes back
        // intact.
        return (int) readRawVarint64();
    }

    private long readRawVarint64() {
        long result = 0;
        // Each byte adds its low seven bits, least significant group first, while the high bit
        // says another byte follows; e.g. 0xAC 0x02 gives 44 + (2 << 7) = 300. At most ten bytes
        // are read before the varint counts as malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalStateException("Malformed varint.");
    }
}
