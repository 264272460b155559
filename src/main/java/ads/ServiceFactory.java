package ads;

/**
 * The {@link ServiceProvider} of the in-process services.
 */
@KeepAnnotation
public final class ServiceFactory implements ServiceProvider {
}
