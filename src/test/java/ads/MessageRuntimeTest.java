/*
 * Tests the protobuf message runtime by comparing ProtoMessage.toByteArray output and InputReader
 * parsing with byte arrays built from the wire format. Each test fills a message, serializes it or
 * merges wire bytes into a fresh one, and checks the fields, the exact bytes and
 * getSerializedSize. Unknown fields and packed runs are covered, as is malformed input, which must
 * throw IllegalStateException.
 */
package ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The message runtime: OutputWriter/InputReader through first-commit messages, against wire bytes
 * written out by hand from the protobuf wire format.
 */
public class MessageRuntimeTest {

    /**
     * Narrows each int to a byte so values above 0x7F can be written as plain hex literals.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    private static byte[] concat(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /**
     * Merges into the given message and returns it, so a fresh instance can be read and checked in
     * one expression.
     */
    private static <M extends ProtoMessage> M read(M message, byte[] wire) {
        message.mergeFrom(new InputReader(wire));
        return message;
    }

    /** Reads the wire into the message and checks that it writes back the same bytes and size. */
    private static void assertRewrites(ProtoMessage message, byte[] wire, byte[] expected) {
        read(message, wire);
        assertEquals(expected.length, message.getSerializedSize());
        assertArrayEquals(expected, ProtoMessage.toByteArray(message));
    }

    /**
     * The ten-byte varint of -1: a negative value is encoded as its 64-bit two's complement, nine
     * bytes of seven set bits with the continuation flag, then 0x01.
     */
    private static final byte[] MINUS_ONE = bytes(0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01);

    @Test
    public void stringInt64AndBoolWriteTheWireFormatAndReadBackEqual() {
        TextValueMessage message = new TextValueMessage();
        message.title = "h\u00e9";
        message.timestamp = -1L;
        message.enabled = true;
        byte[] wire = ProtoMessage.toByteArray(message);
        // 0x0A is field 1 length-delimited, and "hé" is three UTF-8 bytes (h, C3, A9); 0x10 is
        // field 2 varint holding -1; 0x18 is field 3 varint holding 1 for true.
        assertArrayEquals(concat(bytes(0x0A, 3, 'h', 0xC3, 0xA9, 0x10), MINUS_ONE, bytes(0x18, 1)), wire);
        assertEquals(wire.length, message.getSerializedSize());

        TextValueMessage back = read(new TextValueMessage(), wire);
        assertEquals("h\u00e9", back.title);
        assertEquals(Long.valueOf(-1L), back.timestamp);
        assertEquals(Boolean.TRUE, back.enabled);
    }

    @Test
    public void repeatedBytesAndEnumReadBackEqual() {
        CipherMessage message = new CipherMessage();
        message.chunks = new byte[][] {{1, 2}, {}, {3}};
        message.signature = new byte[] {9};
        message.algorithm = 300;
        byte[] wire = ProtoMessage.toByteArray(message);
        // Each chunk is its own field 1 record, the empty one with length 0; 0x12 is field 2; 0x20
        // is field 4 varint, where 300 becomes 0xAC 0x02 (low seven bits 0x2C plus the
        // continuation bit, then 2).
        assertArrayEquals(bytes(0x0A, 2, 1, 2, 0x0A, 0, 0x0A, 1, 3, 0x12, 1, 9, 0x20, 0xAC, 0x02), wire);

        CipherMessage back = read(new CipherMessage(), wire);
        assertArrayEquals(message.chunks, back.chunks);
        assertArrayEquals(message.signature, back.signature);
        assertEquals(Integer.valueOf(300), back.algorithm);
    }

    @Test
    public void nestedMessageAndNegativeInt32RoundTrip() {
        // NamedEntry{name "n", number 150, nested CountPair{first -1, second 127}}
        byte[] nested = concat(bytes(0x08), MINUS_ONE, bytes(0x10, 0x7F));
        // 0x96 0x01 is 150 as a varint; 0x1A is field 3 length-delimited, followed by the 13-byte
        // nested message, whose int32 of -1 also takes ten bytes.
        byte[] wire = concat(bytes(0x0A, 1, 'n', 0x10, 0x96, 0x01, 0x1A, nested.length), nested);
        assertRewrites(new NamedEntry(), wire, wire);
    }

    @Test
    public void repeatedInt32ReadsPackedAndUnpackedAndWritesUnpacked() {
        byte[] unpacked = bytes(0x08, 7, 0x10, 1, 0x10, 0x96, 0x01, 0x10, 5);
        // The packed record 0x12 with length 4 holds 1, 150 and 5; they are written back as one
        // 0x10 record each.
        assertRewrites(new IntArrayMessage(), bytes(0x08, 7, 0x12, 4, 1, 0x96, 0x01, 5), unpacked);
        assertRewrites(new IntArrayMessage(), unpacked, unpacked);
        // Packed and unpacked runs of one field append in order.
        assertRewrites(new IntArrayMessage(), bytes(0x10, 1, 0x12, 3, 0x96, 0x01, 5, 0x10, 6),
                bytes(0x10, 1, 0x10, 0x96, 0x01, 0x10, 5, 0x10, 6));
    }

    @Test
    public void unknownFieldsOfEveryWireTypeAreKeptAndWrittenBack() {
        byte[] known = bytes(0x0A, 1, 't');
        byte[] unknown = bytes(
                0x48, 0x96, 0x01,                          // field 9, varint
                0x51, 1, 2, 3, 4, 5, 6, 7, 8,              // field 10, fixed64
                0x5A, 2, 'a', 'b',                         // field 11, length-delimited
                0x65, 1, 2, 3, 4,                          // field 12, fixed32
                0x6B, 0x08, 1, 0x6C);                      // field 13, group
        TextValueMessage message = new TextValueMessage();
        // Fields 9 to 13 are unknown to this message; the exact rewrite shows that each wire type,
        // the group up to its end tag 0x6C included, is kept in order and written back after the
        // known field.
        assertRewrites(message, concat(known, unknown), concat(known, unknown));
        assertEquals("t", message.title);

        // A negative enum value is kept as an unknown field, not as the value.
        byte[] badEnum = concat(bytes(0x20), MINUS_ONE);
        CipherMessage cipher = new CipherMessage();
        assertRewrites(cipher, badEnum, badEnum);
        assertNull(cipher.algorithm);
    }

    @Test
    public void malformedInputIsRejected() {
        byte[][] malformed = {
                bytes(0x0A, 5, 'a'),                 // string longer than the input
                bytes(0x10, 0x96),                   // varint cut short
                bytes(0x1A, 5, 0x08, 1),             // nested length past the end
                bytes(0x1A, 3, 0x0C, 0x08, 1),       // nested message ends before its length
                bytes(0x00),                         // field number 0
                bytes(0x4F),                         // wire type 7
                bytes(0x6B, 0x08, 1)};               // group without its end
        for (byte[] wire : malformed) {
            try {
                read(new NamedEntry(), wire);
                fail("read " + java.util.Arrays.toString(wire));
            } catch (IllegalStateException expected) {
                // The exception must carry a message so a failure explains itself.
                assertTrue(expected.getMessage() != null);
            }
        }
    }
}
