package ads;

/**
 * Builds the caches of an {@link AdServices} bundle.
 */
@KeepAnnotation
public final class CacheBuilder {
}
