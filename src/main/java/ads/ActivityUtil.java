package ads;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main-thread handler and the activity, view, web and connection helpers of the SDK. One instance
 * is handed out by {@link AdGlobals#getActivityUtil()}; it keeps the device's web user agent once
 * read.
 */
@KeepAnnotation
public final class ActivityUtil {
    /** Handler of the main looper; every SDK task that must touch views is posted here. */
    public static final Handler handler = new AdMobHandler(Looper.getMainLooper());

    private static final long USER_AGENT_TIMEOUT_MILLIS = 5000;

    /** Guards {@link #deviceInfo}; waiters are woken once the user agent is read. */
    final Object lock = new Object();
    /** The platform's default web user agent, read once on the main thread by AdIdLoader. */
    String deviceInfo;
    private boolean userAgentRequested;
    /** Cleared by ScreenStateReceiver when the screen goes off, set again on unlock. */
    volatile boolean screenOn = true;
    private boolean screenReceiverRegistered;

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs the action at once on the main thread, else posts it there. */
    public static void runOnMainThread(Runnable action) {
        if (isMainThread()) {
            action.run();
        } else {
            handler.post(action);
        }
    }

    public static DisplayMetrics getDisplayMetrics(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /** Width and height in pixels of the activity's content area, or of its window if unknown. */
    public static int[] getWindowSize(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            View content = window.findViewById(Window.ID_ANDROID_CONTENT);
            if (content != null && content.getWidth() > 0) {
                return new int[] {content.getWidth(), content.getHeight()};
            }
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new int[] {metrics.widthPixels, metrics.heightPixels};
    }

    /** Width and height in dp of the activity's content area, or of its window if unknown. */
    public static int[] getScreenSize(Activity activity) {
        int[] size = getWindowSize(activity);
        return new int[] {DensityUtils.pxToDp(activity, size[0]), DensityUtils.pxToDp(activity, size[1])};
    }

    /** Top and bottom in dp of the activity's content area within the screen. */
    public static int[] getVerticalBounds(Activity activity) {
        Window window = activity.getWindow();
        View content = window != null ? window.findViewById(Window.ID_ANDROID_CONTENT) : null;
        if (content == null) {
            return new int[] {0, getScreenSize(activity)[1]};
        }
        return new int[] {DensityUtils.pxToDp(activity, content.getTop()), DensityUtils.pxToDp(activity, content.getBottom())};
    }

    /** A view is visible when shown, on screen, with the screen on and not locked. */
    public static boolean isViewVisible(View view, PowerManager powerManager, KeyguardManager keyguardManager) {
        boolean screenOn = powerManager == null || powerManager.isInteractive();
        boolean unlocked = (keyguardManager == null || !keyguardManager.inKeyguardRestrictedInputMode())
                && AdGlobals.getActivityUtil().screenOn;
        return view.getVisibility() == View.VISIBLE && view.isShown() && screenOn && unlocked
                && view.getGlobalVisibleRect(new Rect());
    }

    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the url in a viewer activity; a url no app can open is logged and dropped. */
    public static void openUrl(Context context, String userAgent, String url) {
        try {
            startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            AdLog.warn("No activity found to open " + url, e);
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public static String generateRequestId() {
        return UUID.randomUUID().toString();
    }

    /** The query parameters of a gmsg URI, each name mapped to its first value. */
    public static Map<String, String> parseGmsgUri(Uri uri) {
        Map<String, String> params = new HashMap<>();
        if (uri == null || uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            if (!TextUtils.isEmpty(name)) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }

    /** Reads the connection's body into a response with its content type and charset. */
    public static WebResourceResponse toWebResourceResponse(HttpURLConnection connection) throws IOException {
        String contentType = connection.getContentType();
        String mimeType = "";
        String charset = "UTF-8";
        if (!TextUtils.isEmpty(contentType)) {
            String[] parts = contentType.split(";");
            mimeType = parts[0].trim();
            for (int i = 1; i < parts.length; i++) {
                String part = parts[i].trim();
                if (part.toLowerCase(java.util.Locale.US).startsWith("charset=")) {
                    charset = part.substring(8);
                }
            }
        }
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null && !entry.getValue().isEmpty()) {
                headers.put(entry.getKey(), entry.getValue().get(0));
            }
        }
        InputStream body = new ByteArrayInputStream(readFully(connection.getInputStream()));
        return new WebResourceResponse(mimeType, charset, connection.getResponseCode(),
                connection.getResponseMessage(), headers, body);
    }

    /**
     * Fetches a script such as the MRAID script from url; null when the url is empty or the fetch
     * fails, so the web view loads the request itself.
     */
    public static WebResourceResponse loadResponse(Context context, String version, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            AdGlobals.getActivityUtil().prepareConnection(context, version, connection);
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            byte[] body = readFully(connection.getInputStream());
            return new WebResourceResponse("application/javascript", "UTF-8", new ByteArrayInputStream(body));
        } catch (IOException | RuntimeException e) {
            AdLog.warn("Could not fetch MRAID JS.", e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Records an SDK event of the given type with its parameters in the log. */
    public static void sendEvent(Context context, String adUnitId, String eventType, Bundle params, boolean appendVersion) {
        Uri.Builder event = new Uri.Builder().appendQueryParameter("id", eventType)
                .appendQueryParameter("ad_unit", adUnitId);
        if (appendVersion) {
            event.appendQueryParameter("sdk", MobileAds.getVersionString());
        }
        for (String key : params.keySet()) {
            event.appendQueryParameter(key, String.valueOf(params.get(key)));
        }
        AdLog.info("SDK event: " + event.build().getEncodedQuery());
    }

    public static void logMessage(Context context, String tag, String message) {
        AdLog.info(tag + ": " + message);
    }

    public static void logError(String tag, Throwable throwable) {
        AdLog.error(tag, throwable);
    }

    /** The platform's default web user agent for the context; null where it cannot be read. */
    static String queryDeviceInfo(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            AdLog.warn("Could not read the default user agent.", e);
            return null;
        }
    }

    private static byte[] readFully(InputStream input) throws IOException {
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int count; (count = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, count);
            }
            return output.toByteArray();
        } finally {
            input.close();
        }
    }

    /**
     * The user agent for SDK requests: the device's web user agent with the SDK version. The
     * device part is read once on the main thread; off it, the caller waits up to five seconds
     * for that read and otherwise uses the system's HTTP agent.
     */
    public final String getUserAgent(Context context, String version) {
        synchronized (lock) {
            if (deviceInfo == null) {
                if (isMainThread()) {
                    deviceInfo = queryDeviceInfo(context);
                } else {
                    if (!userAgentRequested) {
                        userAgentRequested = true;
                        handler.post(new AdIdLoader(this, context.getApplicationContext()));
                    }
                    // Bounded, so a busy main thread delays the request by at most the timeout.
                    long deadline = android.os.SystemClock.uptimeMillis() + USER_AGENT_TIMEOUT_MILLIS;
                    for (long left = USER_AGENT_TIMEOUT_MILLIS; deviceInfo == null && left > 0;
                            left = deadline - android.os.SystemClock.uptimeMillis()) {
                        try {
                            lock.wait(left);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            break;
                        }
                    }
                }
            }
            String device = deviceInfo != null ? deviceInfo : System.getProperty("http.agent", "");
            return device + " (Mobile; " + version + ")";
        }
    }

    /** Starts following screen-off and unlock broadcasts for the app, once. */
    final void trackScreenState(Context context) {
        synchronized (lock) {
            if (screenReceiverRegistered) {
                return;
            }
            screenReceiverRegistered = true;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.getApplicationContext().registerReceiver(new ScreenStateReceiver(this, (byte) 0), filter);
    }

    /** Sets the SDK's user agent on a web view's settings. */
    public final void configureSettings(Context context, String version, WebSettings settings) {
        settings.setUserAgentString(getUserAgent(context, version));
    }

    /** Sets the SDK's user agent on a connection before it is opened. */
    public final void prepareConnection(Context context, String version, HttpURLConnection connection) {
        connection.setRequestProperty("User-Agent", getUserAgent(context, version));
    }

    /** Converts a map of parameters, with nested maps and lists, to JSON. */
    public final JSONObject toJson(Map<String, ?> params) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            json.put(entry.getKey(), toJsonValue(entry.getValue()));
        }
        return json;
    }

    @SuppressWarnings("unchecked")
    private Object toJsonValue(Object value) throws JSONException {
        if (value instanceof Map) {
            return toJson((Map<String, ?>) value);
        }
        if (value instanceof Iterable) {
            JSONArray array = new JSONArray();
            for (Object item : (Iterable<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        if (value instanceof Object[]) {
            JSONArray array = new JSONArray();
            for (Object item : (Object[]) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        return value == null ? JSONObject.NULL : value;
    }
}
