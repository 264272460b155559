/*
 * Supplies its stored millisecond value through the TimeSource time getter.
 */
package ads;

@KeepAnnotation
public final class TimeHolder extends TimeSource {
    private long timeMillis;

    @Override
    public final long getTimeMillis() {
        return timeMillis;
    }
}
