package ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps ad responses in the service's storage, each under its key until its expiry time.
 */
@KeepAnnotation
public final class ContextCache {
    private static final String EXPIRY_SUFFIX = ".expires";
    private final Context context;
    private final SharedPreferences storage;

    public ContextCache(Context context, SharedPreferences storage) {
        this.context = context;
        this.storage = storage;
    }

    /**
     * Returns the stored response, or null when none is stored or it has expired.
     */
    final synchronized String get(String key) {
        if (storage.getLong(key + EXPIRY_SUFFIX, 0) < System.currentTimeMillis()) {
            storage.edit().remove(key).remove(key + EXPIRY_SUFFIX).apply();
            return null;
        }
        return storage.getString(key, null);
    }

    final synchronized void put(String key, String response, long maxAgeMillis) {
        storage.edit()
                .putString(key, response)
                .putLong(key + EXPIRY_SUFFIX, System.currentTimeMillis() + maxAgeMillis)
                .apply();
    }

    /**
     * Key of the responses for one app and ad slot.
     */
    final String keyFor(AppSnapshot request) {
        return context.getPackageName() + "/" + request.slotId + "/" + request.format;
    }
}
