package ads;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the device can show the SDK's web ads: it needs a WebView implementation.
 */
@KeepAnnotation
public final class DeviceSupport {
    private DeviceSupport() {
    }

    public static boolean isSupported(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager == null || packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW);
    }
}
