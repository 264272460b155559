package ads;

/**
 * The refresh state of an ad: the request it was loaded with and whether a refresh is pending.
 */
final class AdRefresher {
    ParcelableAdRequest request;
    boolean refreshScheduled;
}
