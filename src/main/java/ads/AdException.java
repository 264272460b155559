package ads;

/**
 * Checked failure of an ad operation; the cause may be absent.
 */
public class AdException extends Exception {
    public AdException() {
    }

    public AdException(Throwable cause) {
        super(cause);
    }
}
