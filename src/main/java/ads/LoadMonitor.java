package ads;

/**
 * Timing sink of the DEX tasks: logs how long each task took.
 */
final class LoadMonitor {
    final void recordTiming(int flags, int priority, long micros) {
        AdLog.debug("DEX task " + flags + "/" + priority + " took " + micros + " us.");
    }
}
