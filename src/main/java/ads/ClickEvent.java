package ads;

/**
 * A click with its timing information.
 */
@KeepAnnotation
public final class ClickEvent {
    /**
     * -1 means the open or close time has not been recorded yet.
     */
    public long openTime = -1;
    public long closeTime = -1;
}
