/*
 * Turns the input block into the caller's output buffer; CryptoHelper applies several in turn.
 */
package ads;

interface BlockTransform {
    void transform(byte[] in, byte[] out);
}
