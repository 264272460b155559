package ads;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

/**
 * Platform level and device kind checks that decide which web view features the SDK uses.
 */
@KeepAnnotation
public final class PlatformChecks {
    private PlatformChecks() {
    }

    /** Web pages can call the SDK through an added JavaScript interface safely (API 17). */
    public static boolean supportsJsInterface() {
        return Build.VERSION.SDK_INT >= 17;
    }

    /** WebView.evaluateJavascript is available (API 19). */
    public static boolean supportsEvaluateJavascript() {
        return Build.VERSION.SDK_INT >= 19;
    }

    /** Ads may be rendered in a popup window over the app (API 19). */
    public static boolean supportsPopupWindow() {
        return Build.VERSION.SDK_INT >= 19;
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /** Custom tabs can be bound for pinging (API 18). */
    public static boolean isPlatform() {
        return Build.VERSION.SDK_INT >= 18;
    }

    /** The device is a television. */
    public static boolean isTv() {
        int uiMode = Resources.getSystem().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
