/*
 * Looks up package information through a context's package manager, keeping the application
 * context when one exists.
 */
package ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads package information through the package manager of a context.
 */
@KeepAnnotation
public final class PackageInfoProvider {
    private final Context context;

    private PackageInfoProvider(Context context) {
        this.context = context;
    }

    public static PackageInfoProvider forContext(Context context) {
        // Falls back to the given context when getApplicationContext returns null.
        Context appContext = context.getApplicationContext();
        return new PackageInfoProvider(appContext != null ? appContext : context);
    }

    public final PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the package is not installed.
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
