/*
 * Checked exception that carries a message and the underlying cause.
 */
package ads;

public final class WebViewException extends Exception {
    public WebViewException(final String message, Throwable cause) {
        super(message, cause);
    }
}
