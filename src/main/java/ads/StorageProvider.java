package ads;

import android.content.SharedPreferences;

/**
 * Supplies the persistent storage of the ad request service.
 */
public interface StorageProvider {
    SharedPreferences getStorage();
}
