/*
 * Serializes protocol-buffer style fields into a byte array that the caller supplies. Tags and
 * varints are written byte by byte from the current position, and WriteException is thrown once
 * the array is full. The static compute methods return the byte counts the matching write methods
 * produce, so a message can be sized before its body is written.
 */
package ads;

import java.nio.charset.StandardCharsets;

/**
 * Writes the wire format of the messages into a byte array of fixed size, and computes the size
 * of each field as written.
 */
public final class OutputWriter {
    private final byte[] buffer;
    private final int limit;
    private int position;

    public OutputWriter(byte[] buffer) {
        this.buffer = buffer;
        this.position = 0;
        this.limit = buffer.length;
    }

    int spaceLeft() {
        return this.limit - this.position;
    }

    public void writeTag(int fieldNumber, int wireType) throws WriteException {
        // The tag packs the field number above three wire-type bits; field 1 with wire type 2
        // gives 10, which takes one byte.
        writeRawVarint32((fieldNumber << 3) | wireType);
    }

    public void writeInt32(int fieldNumber, int value) throws WriteException {
        writeTag(fieldNumber, 0);
        writeInt32NoTag(value);
    }

    public void writeInt64(int fieldNumber, long value) throws WriteException {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    public void writeBool(int fieldNumber, boolean value) throws WriteException {
        writeTag(fieldNumber, 0);
        writeRawByte(value ? 1 : 0);
    }

    public void writeString(int fieldNumber, String value) throws WriteException {
        writeTag(fieldNumber, 2);
        // The length prefix counts UTF-8 bytes, not chars, so "é" has length 1 but a prefix of 2.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeRawVarint32(bytes.length);
        writeRawBytes(bytes);
    }

    public void writeBytes(int fieldNumber, byte[] value) throws WriteException {
        writeTag(fieldNumber, 2);
        writeRawVarint32(value.length);
        writeRawBytes(value);
    }

    public void writeMessage(int fieldNumber, ProtoMessage value) throws WriteException {
        writeTag(fieldNumber, 2);
        // The prefix is the message's cached size, so it must equal what writeTo then writes, or
        // the output is misframed.
        writeRawVarint32(value.getCachedSize());
        value.writeTo(this);
    }

    /**
     * Negative ints are sign-extended to ten bytes, as int64 values are.
     */
    private void writeInt32NoTag(int value) throws WriteException {
        // For example -1 takes ten bytes, while 1 takes one.
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint64(value);
        }
    }

    public void writeRawVarint32(int value) throws WriteException {
        // Emits seven bits per byte, low bits first, with the high bit meaning more bytes follow:
        // 300 becomes 0xAC then 0x02. The unsigned shift makes a negative int take five bytes.
        while ((value & ~0x7F) != 0) {
            writeRawByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte(value);
    }

    private void writeRawVarint64(long value) throws WriteException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    private void writeRawByte(int value) throws WriteException {
        // Bytes written before a throw stay in the buffer, and the position is not rolled back.
        if (this.position == this.limit) {
            throw new WriteException(this.position, this.limit);
        }
        this.buffer[this.position++] = (byte) value;
    }

    void writeRawBytes(byte[] value) throws WriteException {
        // The whole array is checked up front, so it is either copied entirely or not at all.
        if (spaceLeft() < value.length) {
            throw new WriteException(this.position, this.limit);
        }
        System.arraycopy(value, 0, this.buffer, this.position, value.length);
        this.position += value.length;
    }

    private static int computeTagSize(int fieldNumber) {
        // The wire type is left out because its three bits never change the varint's length.
        return computeRawVarint32Size(fieldNumber << 3);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
    }

    public static int computeInt32SizeNoTag(int value) {
        return value >= 0 ? computeRawVarint32Size(value) : 10;
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeRawVarint64Size(value);
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
    }

    public static int computeStringSizeNoTag(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeRawVarint32Size(length) + length;
    }

    public static int computeBytesSize(int fieldNumber, byte[] value) {
        return computeTagSize(fieldNumber) + computeBytesSizeNoTag(value);
    }

    public static int computeBytesSizeNoTag(byte[] value) {
        return computeRawVarint32Size(value.length) + value.length;
    }

    public static int computeMessageSize(int fieldNumber, ProtoMessage value) {
        // Sizes the body through computeCachedSize; writeMessage prefixes with getCachedSize, so
        // the two must agree.
        int size = value.computeCachedSize();
        return computeTagSize(fieldNumber) + computeRawVarint32Size(size) + size;
    }

    public static int computeRawVarint32Size(int value) {
        int size = 1;
        // 127 needs one byte, 128 needs two, and any negative int needs five.
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
