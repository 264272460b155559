package ads;

/**
 * Supplies the ad id and the app set id asynchronously.
 */
public interface IdSupplier {
    /**
     * Each method returns a future instead of a value, since the id may only be known later.
     */
    AdFuture<String> getAdId();

    AdFuture<String> getAppSetId();
}
