package ads;

/**
 * The start AdListenerDelegate schedules a delay after an ad click that is within the caps: when
 * it runs it counts one more start in CapSettings, which CapChecker checks the next clicks
 * against. AdState.disableRetry drops a start still waiting.
 */
final class DelayedAdStart {
    static final Runnable ACTION = new Runnable() {
        @Override
        public void run() {
            CapSettings.getInstance().rateBits++;
        }
    };

    private DelayedAdStart() {}
}
