/*
 * Routes every SDK message to android.util.Log under the tag Ads; the many method names are
 * aliases that fall into four levels, so callers may use any spelling and get the same filtering.
 */
package ads;

import android.util.Log;

/**
 * SDK logger: writes through android.util.Log under one tag. Warnings and errors are always
 * written; lower levels only when the tag is loggable at that level.
 */
@KeepAnnotation
public final class AdLog {
    /**
     * Used both as the output tag and as the tag isLoggable checks, so lowering the level for Ads
     * on a device turns on verbose and debug output.
     */
    public static final String TAG = "Ads";

    private AdLog() {
    }

    public static boolean isLoggable(int level) {
        // The WARN comparison comes first, so warnings and errors skip Log.isLoggable; for DEBUG
        // (3) against WARN (5) the answer rests on the tag's configured level.
        return level >= Log.WARN || Log.isLoggable(TAG, level);
    }

    public static void verbose(String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(TAG, message);
        }
    }

    /**
     * Logs at verbose level, not debug, despite the general name.
     */
    public static void log(String message) {
        verbose(message);
    }

    public static void log(String message, Throwable throwable) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(TAG, message, throwable);
        }
    }

    public static void debug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    public static void debug(String message, Throwable throwable) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, message, throwable);
        }
    }

    /**
     * The short aliases d, i, w and e only delegate to the long forms, so any change to filtering
     * belongs in those.
     */
    public static void d(String message) {
        debug(message);
    }

    public static void d(String message, Throwable throwable) {
        debug(message, throwable);
    }

    public static void info(String message) {
        if (isLoggable(Log.INFO)) {
            Log.i(TAG, message);
        }
    }

    public static void i(String message) {
        info(message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void w(String message) {
        warn(message);
    }

    public static void w(String message, Throwable throwable) {
        warn(message, throwable);
    }

    /**
     * warning, logWarning, logError, logException and severe are further aliases of warn or error;
     * severe and logException log at error level.
     */
    public static void warning(String message) {
        warn(message);
    }

    public static void logWarning(String message) {
        warn(message);
    }

    public static void logWarning(String message, Throwable throwable) {
        warn(message, throwable);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void e(String message) {
        error(message);
    }

    public static void e(String message, Throwable throwable) {
        error(message, throwable);
    }

    public static void logError(String message) {
        error(message);
    }

    public static void logError(String message, Throwable throwable) {
        error(message, throwable);
    }

    public static void logException(String message, Throwable throwable) {
        error(message, throwable);
    }

    public static void severe(String message, Throwable throwable) {
        error(message, throwable);
    }
}
