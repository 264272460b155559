package ads;

/**
 * Cache manager of an {@link AdServices} bundle; it keeps nothing of the builder it is given.
 */
@KeepAnnotation
public final class CacheManager {
    public CacheManager(CacheBuilder builder) {
    }
}
