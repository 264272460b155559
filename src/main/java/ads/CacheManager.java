package ads;

/**
 * Cache manager of an {@link AdServices} bundle, with the builder its caches come from.
 */
@KeepAnnotation
public final class CacheManager {
    final CacheBuilder builder;

    public CacheManager(CacheBuilder builder) {
        this.builder = builder;
    }
}
