package ads;

/**
 * Reports exceptions the SDK catches or that escape its threads. No crash endpoint is
 * reachable, so each report is written to the log with the place it came from.
 */
@KeepAnnotation
public final class ExceptionReporter {
    /** Log tag of exceptions reported without a place. */
    public final String tag = "AdsException";

    public final void report(Throwable throwable) {
        report(throwable, tag);
    }

    public final void report(Throwable throwable, String place) {
        AdLog.warn("Exception reported from " + place, throwable);
    }
}
