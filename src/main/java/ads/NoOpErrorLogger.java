package ads;

/**
 * An error logger that ignores everything it is given.
 */
public final class NoOpErrorLogger implements ErrorLogger {

  /**
   * Deliberately empty, so callers can log without checking for a logger.
   */
  @Override
  public final void logError(Throwable throwable, String topic) { }

  @Override
  public final void logErrorWithValue(Throwable throwable, String topic, float value) { }
}
