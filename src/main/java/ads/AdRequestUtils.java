package ads;

/**
 * Helpers reading properties of an ad request.
 */
final class AdRequestUtils {
    private AdRequestUtils() {
    }

    /**
     * A request is secure when the content it is shown with is served over https.
     */
    static boolean isSecure(ParcelableAdRequest request) {
        return request != null && request.contentUrl != null
                && request.contentUrl.regionMatches(true, 0, "https://", 0, 8);
    }
}
