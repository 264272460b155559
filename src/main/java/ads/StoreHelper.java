package ads;

/**
 * Store of configuration kept by an {@link AdServices} bundle.
 */
@KeepAnnotation
public interface StoreHelper {
}
