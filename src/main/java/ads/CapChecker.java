/*
 * Decides whether the counts held in CapSettings stay within two caps that are read once, when the
 * class loads, from the overlay provider settings. settings.rateBits is first checked against a
 * rate cap. Only if that passes is settings.hardCapBits plus settings.softCapRatio checked against
 * a hard cap. When a cap has no nibble and no multiplier, it is Integer.MAX_VALUE, which means no
 * limit.
 */
package ads;

@KeepAnnotation
final class CapChecker {
    private static final CapSettings settings = CapSettings.getInstance();

    private static final float softCapRatio =
        (Float) MobileAds.getAdOverlayProvider().get(AppSettings2.SOFT_CAP_RATIO);
    private static final long hardCapBits =
        (Long) MobileAds.getAdOverlayProvider().get(AppSettings2.HARD_CAP_BITS);
    private static final float rateRatio =
        (Float) MobileAds.getAdOverlayProvider().get(AppSettings2.RATE_RATIO);
    private static final long rateBits =
        (Long) MobileAds.getAdOverlayProvider().get(AppSettings2.RATE_BITS);

    // Caps come from the 4-bit entry of the bit settings for small ratios, else from the ratio settings.
    static boolean isWithinCaps() {
        int ratio = settings.rateRatio;
        int bits = settings.rateBits;

        int rateCap;
        int hardCap;

        int combinedCap = settings.hardCapBits + settings.softCapRatio;

        if (ratio < 16 && rateBits != 0) {
            rateCap = extractNibble(rateBits, ratio);
        } else if (rateRatio != 0) {
            // For example, rateRatio 0.5 and ratio 10 give 5 + 1 = 6, so this cap is one higher
            // than the plain product used for the hard cap.
            rateCap = (int) (rateRatio * ratio) + 1;
        } else {
            rateCap = Integer.MAX_VALUE;
        }

        if (bits <= rateCap) {
            if (ratio < 16 && hardCapBits != 0) {
                hardCap = extractNibble(hardCapBits, ratio);
            } else if (softCapRatio != 0) {
                hardCap = (int) (softCapRatio * ratio);
            } else {
                hardCap = Integer.MAX_VALUE;
            }

            if (combinedCap <= hardCap) {
                return true;
            }
        }

        return false;
    }

    /**
     * For example, index 2 shifts by 8 bits, so bits 0x0300 give 3. The modulo keeps the shift
     * inside the 64-bit long.
     */
    private static int extractNibble(long bits, int index) {
        // Shift the index 4-bit nibble to the right, then apply the mask "1111".
        return (int) ((bits >>> (4 * (index % 16))) & 0xF);
    }
}
