package ads;

import android.os.SystemClock;

/**
 * Lets an action through at most once per interval.
 */
@KeepAnnotation
public final class Throttle {
    private final long intervalMillis;
    private long lastMillis = Long.MIN_VALUE;

    public Throttle(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /** True, and the interval starts again, when the last allowed action is an interval ago. */
    public final synchronized boolean tryAcquire() {
        long now = SystemClock.elapsedRealtime();
        if (lastMillis != Long.MIN_VALUE && now - lastMillis < intervalMillis) {
            return false;
        }
        lastMillis = now;
        return true;
    }
}
