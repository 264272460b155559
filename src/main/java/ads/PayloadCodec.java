package ads;

/**
 * Decodes the names hidden in a DEX payload with the payload's bytes as the key. No payload and no
 * decoder ship with this SDK, so every decode reports a CodecException, which its callers handle
 * by leaving the name unresolved.
 */
final class PayloadCodec {
    static byte[] decode(byte[] key, String encoded) throws CodecException {
        throw new CodecException("No payload decoder is available.");
    }
}
