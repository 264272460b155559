package ads;

/**
 * Exception that carries an error code.
 */
@KeepAnnotation
final class ErrorCodeException extends Exception {
  /**
   * Error code given at construction; it cannot be changed afterwards.
   */
  final int code;

  /**
   * Creates an exception with the given message and code.
   */
  public ErrorCodeException(String message, int code) {
    super(message);
    this.code = code;
  }
}
