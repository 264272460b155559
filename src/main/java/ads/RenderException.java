/*
 * Checked render failure carrying an int code that load stores in the response.
 */
package ads;

public final class RenderException extends Exception {
    final int errorCode;

    public RenderException(String str, int i) {
        super(str);
        this.errorCode = i;
    }
}
