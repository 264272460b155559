package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Keeps whether this device is linked for debug signals, per app and device id, in the app's
 * preferences, and shows the linking messages.
 */
final class DebugSignalManager {
    private static final String PREFERENCES = "ads_debug_signals";

    private final Object lock = new Object();
    private boolean debugLinked;

    final boolean isDebugLinked() {
        synchronized (lock) {
            return debugLinked;
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static String linkKey(String appId, String deviceKey) {
        return "link_" + appId + "_" + deviceKey;
    }

    /** Links the device when a link was saved for this app and device; true when linked. */
    final boolean linkDevice(Context context, String deviceKey, String appId) {
        boolean linked = !TextUtils.isEmpty(preferences(context).getString(linkKey(appId, deviceKey), null));
        synchronized (lock) {
            debugLinked |= linked;
            return debugLinked;
        }
    }

    final void saveLinkInfo(Context context, String appId, String linkEndpoint, String deviceKey) {
        preferences(context).edit().putString(linkKey(appId, deviceKey), linkEndpoint).apply();
    }

    /** Asks for a link of this device: shown to the user, who completes it with the ad's endpoint. */
    final void requestLink(Context context, String deviceKey, String appId) {
        AdLog.info("Debug signal link requested for device " + deviceKey + " of " + appId + ".");
        showMessage(context, "Link this device for troubleshooting: device id " + deviceKey, false, true);
    }

    /** Shows the message as a toast on the main thread; errors are also logged. */
    static void showMessage(final Context context, final String message, boolean isError, final boolean longDuration) {
        if (isError) {
            AdLog.error(message);
        }
        ActivityUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }
}
