package ads;

import android.os.SystemClock;

/**
 * The SDK's clock: wall-clock and elapsed-since-boot time in milliseconds. Subclasses may answer
 * {@link #getTimeMillis()} from a stored value.
 */
@KeepAnnotation
public class TimeSource {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /** The time this source stands for; the system clock's by default. */
    public long getTimeMillis() {
        return currentTimeMillis();
    }
}
