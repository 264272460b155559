package ads;

import android.content.Context;

/**
 * The flag store: answers each {@link SettingKey} of {@link AppSettings2}. No remote configuration
 * is reachable, so every key answers with the default its declaration gives.
 */
@KeepAnnotation
public final class AdOverlayProvider {
    private final Object lock = new Object();
    private Context applicationContext;

    /**
     * Binds the store to the application context once; later calls keep the first context.
     */
    public final void initialize(Context context) {
        synchronized (lock) {
            if (applicationContext == null && context != null) {
                Context appContext = context.getApplicationContext();
                applicationContext = appContext != null ? appContext : context;
            }
        }
    }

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
