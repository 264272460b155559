/*
 * Checked exception for ad load failures; only the network-response constructor keeps a response,
 * and every other constructor sets it to null.
 */
package ads;

public class AdLoadException extends Exception {

  public AdLoadException() {
    errorInfo = null;
  }

  public AdLoadException(String message) {
    super(message);
    errorInfo = null;
  }

  public AdLoadException(Throwable cause) {
    super(cause);
    this.errorInfo = null;
  }

  public AdLoadException(NetworkResponse errorInfo) {
    this.errorInfo = errorInfo;
  }

  private final NetworkResponse errorInfo;

  long timestampMillis;
}
