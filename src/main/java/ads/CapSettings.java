package ads;

/**
 * Process-wide counters the click retry caps are checked against: the rate index and count, and
 * the hard and soft cap counts.
 */
@KeepAnnotation
public final class CapSettings {
    private static final CapSettings instance = new CapSettings();

    volatile int rateRatio;
    volatile int rateBits;
    volatile int hardCapBits;
    volatile int softCapRatio;

    private CapSettings() {
    }

    public static CapSettings getInstance() {
        return instance;
    }
}
