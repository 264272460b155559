package ads;

/**
 * The flag store: answers each {@link SettingKey} of {@link AppSettings2}. No remote configuration
 * is reachable, so every key answers with the default its declaration gives.
 */
@KeepAnnotation
public final class AdOverlayProvider {
    public final <T> T get(SettingKey<T> key) {
        return key.defaultValue;
    }

    public final <T> T getValue(SettingKey<T> key) {
        return get(key);
    }

    public final <T> T getSetting(SettingKey<T> key) {
        return get(key);
    }

    public final <T> T getFlag(SettingKey<T> key) {
        return get(key);
    }
}
