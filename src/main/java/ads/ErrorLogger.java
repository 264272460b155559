package ads;

/**
 * Receives errors tagged with a topic string.
 */
public interface ErrorLogger {

  /**
   * Logs an error under the given topic.
   */
  void logError(Throwable throwable, String topic);

  /**
   * Logs an error under the given topic with an attached value.
   */
  void logErrorWithValue(Throwable throwable, String topic, float value);
}
