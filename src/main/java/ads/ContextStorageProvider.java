/*
 * Gives the request service one private preference store, named ads_request_service, from the
 * context it was built with.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Storage kept in the context's private shared preferences.
 */
@KeepAnnotation
public final class ContextStorageProvider implements StorageProvider {
    private static final String STORAGE_NAME = "ads_request_service";
    private final Context context;

    public ContextStorageProvider(Context context) {
        this.context = context;
    }

    @Override
    public final SharedPreferences getStorage() {
        // Looked up again on each call; Android returns the same SharedPreferences object for one
        // name within a process.
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE);
    }
}
