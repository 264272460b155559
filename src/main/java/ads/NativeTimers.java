package ads;

/**
 * Null-safe timer helpers over a web view's BridgeConfig.
 */
final class NativeTimers {
  private NativeTimers() {}

  /** Starts a timer, or returns null when there is no config to record into. */
  static NativeTimer start(BridgeConfig config) {
    return config == null ? null : config.startTimer();
  }

  /** Records the time since the timer started under the label, when both are present. */
  static boolean mark(BridgeConfig config, NativeTimer timer, String... labels) {
    return config != null && timer != null && config.stopTimer(timer, labels);
  }
}
