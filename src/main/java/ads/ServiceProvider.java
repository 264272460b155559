package ads;

/**
 * Source of the service pieces an {@link AdServices} bundle is built with.
 */
@KeepAnnotation
public interface ServiceProvider {
}
