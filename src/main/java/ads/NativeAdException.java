/*
 * AdException for native ads, either empty or wrapping a cause.
 */
package ads;

public final class NativeAdException extends AdException {
  public NativeAdException() {}

  public NativeAdException(Throwable cause) {
    super(cause);
  }
}
