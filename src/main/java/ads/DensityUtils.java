package ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Client-side helpers: pixel/dp conversion, the device id used to match test devices, the SDK
 * version string and the placeholder message drawn in place of an ad. Reached through
 * {@link MobileAds#getUtils()}.
 */
@KeepAnnotation
public final class DensityUtils {
    /** Client version sent with every remote creation call. */
    static final int CLIENT_VERSION = 12451000;

    public static int pxToDp(DisplayMetrics metrics, int pixels) {
        return Math.round(pixels / metrics.density);
    }

    public static int pxToDp(Context context, int pixels) {
        return pxToDp(context.getResources().getDisplayMetrics(), pixels);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Pixels to dp at the given density, e.g. 300 px at density 2.0 gives 150. */
    public final int convertPixels(float density, int pixels) {
        return Math.round(pixels / density);
    }

    public static String getVersionString() {
        return "ads-sdk-a-v" + CLIENT_VERSION + ".0." + CLIENT_VERSION / 1000;
    }

    /** True when the system reports a display density. */
    public static boolean isDensityValid() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.densityDpi > 0 && metrics.density > 0;
    }

    /** True when the remote ad service host package is installed on the device. */
    public static boolean isAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The id a request's test devices are matched against: upper-case MD5 of the Android id. */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "emulator";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(androidId.getBytes());
            return String.format(Locale.US, "%032X", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * The package of the first caller outside the SDK and the platform on the stack, when it lies
     * within the app's package; null otherwise.
     */
    public static String getCallerPackage(StackTraceElement[] stack, String appPackage) {
        for (StackTraceElement frame : stack) {
            String className = frame.getClassName();
            if (className.startsWith("ads.") || className.startsWith("com.google.android.gms.")
                    || className.startsWith("java.") || className.startsWith("android.")
                    || className.startsWith("dalvik.") || className.startsWith("com.android.")) {
                continue;
            }
            int lastDot = className.lastIndexOf('.');
            String packageName = lastDot < 0 ? "" : className.substring(0, lastDot);
            return appPackage != null && packageName.startsWith(appPackage) ? packageName : null;
        }
        return null;
    }

    /** Logs logMessage and draws message in red on black in the container. */
    public static void drawMessage(ViewGroup container, AdConfigParcel config, String message, String logMessage) {
        AdLog.warn(logMessage);
        drawMessage(container, config, message, 0xFFFF0000, 0xFF000000);
    }

    /**
     * Draws message in a framed box the size of the ad in an empty container; a container that
     * already has children is left as it is.
     */
    public static void drawMessage(ViewGroup container, AdConfigParcel config, String message, int textColor, int backgroundColor) {
        if (container.getChildCount() != 0) {
            return;
        }
        Context context = container.getContext();
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText(message);
        text.setTextColor(textColor);
        text.setBackgroundColor(backgroundColor);
        FrameLayout frame = new FrameLayout(context);
        GradientDrawable border = new GradientDrawable();
        border.setColor(textColor);
        frame.setBackground(border);
        int inset = dpToPx(context, 3);
        frame.addView(text, new FrameLayout.LayoutParams(config.widthPixels - inset, config.heightPixels - inset, Gravity.CENTER));
        container.addView(frame, config.widthPixels, config.heightPixels);
    }
}
