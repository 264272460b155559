package ads;

/**
 * Sends event codes of one ad through a ConfigLoader off the calling thread. Without a loader
 * nothing is sent.
 */
final class EventLogger {
  private final ConfigLoader logger;

  EventLogger() {
    this(null);
  }

  EventLogger(ConfigLoader logger) {
    this.logger = logger;
  }

  final void log(EventCodes.BannerEvents.Kind kind) {
    if (logger == null) {
      return;
    }
    final LogEventBuilder event = new LogEventBuilder(logger, new byte[0], (byte) 0);
    event.eventCode = kind.value;
    AdExecutorServices.executor.execute(event::flush);
  }
}
