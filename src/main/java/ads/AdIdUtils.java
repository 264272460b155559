package ads;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks for the advertising id: it is served only by the service host, so it can be fetched only
 * where that host is installed.
 */
final class AdIdUtils {
    static final String HOST_PACKAGE = "com.google.android.gms";

    private AdIdUtils() {
    }

    static boolean canFetchAdId(Context context) {
        try {
            context.getPackageManager().getPackageInfo(HOST_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
