package ads;

/**
 * The in-memory {@link StoreHelper}.
 */
@KeepAnnotation
public final class ConfigStore implements StoreHelper {
}
