package ads;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import java.util.List;

/**
 * Custom tabs pinging state: the bound browser connection, the factory of sessions it gives and
 * the session in use; plus the check whether a browser that supports custom tabs is installed.
 */
@KeepAnnotation
public final class AppInstallChecker {
    private static final String CUSTOM_TABS_SERVICE_ACTION = "android.support.customtabs.action.CustomTabsService";

    /** Gives custom tabs sessions of the bound browser. */
    public interface SessionFactory {
        PingSession newSession();
    }

    ServiceConnection connection;
    SessionFactory serviceFactory;
    PingSession service;

    /** True when the browser that opens web links offers the custom tabs service. */
    public static boolean isInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo browser = packageManager.resolveActivity(viewIntent, 0);
        List<ResolveInfo> browsers = packageManager.queryIntentActivities(viewIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (browser == null || browser.activityInfo == null || browsers == null) {
            return false;
        }
        String browserPackage = browser.activityInfo.packageName;
        for (ResolveInfo info : browsers) {
            if (info.activityInfo != null && browserPackage.equals(info.activityInfo.packageName)) {
                Intent serviceIntent = new Intent(CUSTOM_TABS_SERVICE_ACTION).setPackage(browserPackage);
                return packageManager.resolveService(serviceIntent, 0) != null;
            }
        }
        return false;
    }
}
