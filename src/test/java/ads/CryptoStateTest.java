/*
 * Checks the cipher state's transforms by reflection on its instance int fields. Rounds 1 to 5 are
 * tested to act on each bit position independently, the first and last transforms to load a block
 * and store it little-endian, the keyed scrambler against a known keystream vector and for undoing
 * itself, and token building to refuse when no encryptor is available.
 */
package ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The signal encryption's state and transforms, against values worked out apart from them.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoStateTest {

    /**
     * Gathers every non-static int field of CipherState and makes each accessible; these are the
     * words that the rounds act on.
     */
    private static List<Field> words() {
        List<Field> words = new ArrayList<>();
        for (Field field : CipherState.class.getDeclaredFields()) {
            if (field.getType() == int.class && !Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                words.add(field);
            }
        }
        return words;
    }

    /** Each round works bit by bit: running it on a lane-wise mix of two states mixes its results. */
    @Test
    public void everyRoundKeepsTheBitLanesApart() throws Exception {
        Random random = new Random(7);
        List<Field> words = words();
        for (int round = 1; round <= 5; round++) {
            CipherState first = new CipherState();
            CipherState second = new CipherState();
            CipherState mixed = new CipherState();
            // The mask chooses, bit by bit, which of the two states supplies that bit to mixed.
            int mask = random.nextInt();
            for (Field word : words) {
                int a = random.nextInt();
                int b = random.nextInt();
                word.setInt(first, a);
                word.setInt(second, b);
                // For example, with mask 1100, a 1010 and b 0101, the mixed value is 1000 | 0001 =
                // 1001.
                word.setInt(mixed, (a & mask) | (b & ~mask));
            }
            // Rounds take null input and output, so they only change the state's words.
            first.transforms[round].transform(null, null);
            second.transforms[round].transform(null, null);
            mixed.transforms[round].transform(null, null);
            for (Field word : words) {
                // If a round works bit by bit, its result on mixed equals the same mask applied to
                // the two separate results.
                int expected = (word.getInt(first) & mask) | (word.getInt(second) & ~mask);
                if (word.getInt(mixed) != expected) {
                    fail("round " + round + " mixes lanes in " + word.getName());
                }
            }
        }
    }

    /** The loader's words, mixed by its network, come back little-endian from the store step. */
    @Test
    public void loadedBlockComesBackThroughTheStoreStep() throws Exception {
        CipherState state = new CipherState();
        byte[] block = new byte[256];
        new Random(3).nextBytes(block);
        // Transform 0 loads the block into the words, and the last transform writes the words back
        // into out.
        state.transforms[0].transform(block, null);
        byte[] out = new byte[256];
        state.transforms[state.transforms.length - 1].transform(block, out);
        Field w0 = CipherState.class.getDeclaredField("w0");
        Field w63 = CipherState.class.getDeclaredField("w63");
        int first = w0.getInt(state);
        int last = w63.getInt(state);
        // w0 must appear in out[0..3] with its low byte first, and out[255] must be the top byte
        // of w63, so w63 fills the last four bytes of the 256.
        assertArrayEquals(new byte[] {(byte) first, (byte) (first >> 8), (byte) (first >> 16), (byte) (first >> 24)},
                new byte[] {out[0], out[1], out[2], out[3]});
        assertEquals((byte) (last >>> 24), out[255]);
    }

    /** The keyed scrambler is RC4's keystream: the published vector for key "Key". */
    @Test
    public void scramblerMatchesTheRc4VectorAndUndoesItself() {
        byte[] block = "Plaintext".getBytes(StandardCharsets.US_ASCII);
        new KeyedScrambler("Key".getBytes(StandardCharsets.US_ASCII)).scramble(block);
        assertArrayEquals(new byte[] {(byte) 0xBB, (byte) 0xF3, 0x16, (byte) 0xE8, (byte) 0xD9, 0x40, (byte) 0xAF,
                0x0A, (byte) 0xD3}, block);
        // A fresh scrambler with the same key produces the same keystream, which turns the
        // scrambled bytes back into the plaintext.
        new KeyedScrambler("Key".getBytes(StandardCharsets.US_ASCII)).scramble(block);
        assertArrayEquals("Plaintext".getBytes(StandardCharsets.US_ASCII), block);
    }

    /** Unchunked encryption needs the host's encryptor; without it the token is refused. */
    @Test(expected = GeneralSecurityException.class)
    public void unchunkedTokenIsRefusedWithoutAnEncryptor() throws Exception {
        CryptoHelper.buildToken(new LoadedInfo(), "key");
    }
}
