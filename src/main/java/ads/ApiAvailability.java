package ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Tells from the package manager whether Google Play services is installed and usable.
 */
final class ApiAvailability {
    /** Lowest Google Play services version the clients work with. */
    static final int minApkVersion = 12451000;

    private static final String PACKAGE_NAME = "com.google.android.gms";
    private static final ApiAvailability instance = new ApiAvailability();

    private ApiAvailability() {}

    static ApiAvailability getInstance() {
        return instance;
    }

    /**
     * Returns 0 when Google Play services is installed, enabled and at least the version; else 1
     * when it is missing, 2 when it needs an update, 3 when it is disabled.
     */
    static int isAvailable(Context context, int minVersion) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
        } catch (PackageManager.NameNotFoundException e) {
            AdLog.warn("Google Play services is missing.");
            return 1;
        }
        if (packageInfo.versionCode < minVersion) {
            AdLog.warn("Google Play services is out of date.");
            return 2;
        }
        if (packageInfo.applicationInfo != null && !packageInfo.applicationInfo.enabled) {
            return 3;
        }
        return 0;
    }
}
