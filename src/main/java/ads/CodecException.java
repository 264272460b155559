package ads;

/**
 * A hidden name that could not be decoded.
 */
final class CodecException extends Exception {
    CodecException(String message) {
        super(message);
    }
}
