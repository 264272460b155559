package ads;

/**
 * Scrambles a block in place with a key: the block is XORed with a keystream that an RC4 key
 * schedule and generator make from the key, so scrambling twice with the same key restores it.
 */
final class KeyedScrambler {
    private final int[] permutation = new int[256];

    KeyedScrambler(byte[] key) {
        for (int i = 0; i < 256; i++) {
            permutation[i] = i;
        }
        int j = 0;
        for (int i = 0; i < 256; i++) {
            j = (j + permutation[i] + (key[i % key.length] & 255)) & 255;
            swap(i, j);
        }
    }

    final void scramble(byte[] block) {
        int i = 0;
        int j = 0;
        for (int k = 0; k < block.length; k++) {
            i = (i + 1) & 255;
            j = (j + permutation[i]) & 255;
            swap(i, j);
            block[k] ^= (byte) permutation[(permutation[i] + permutation[j]) & 255];
        }
    }

    private void swap(int i, int j) {
        int value = permutation[i];
        permutation[i] = permutation[j];
        permutation[j] = value;
    }
}
