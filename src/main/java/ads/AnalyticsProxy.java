/*
 * Looks up the app's analytics object once, on first use, and caches the result under a lock,
 * including a failed lookup. Each analytics call goes through call(), which finds a public method
 * by name and exact parameter types and invokes it by reflection. Any failure becomes a logged
 * null. Click tagging matches URLs against patterns read from the overlay provider's settings, and
 * logs ad_click_primary or ad_click_secondary events carrying the ad id.
 */
package ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import java.lang.reflect.Method;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Reaches the app's analytics component by reflection, when the app links one (its class is
 * named by the {@link AppSettings2#ANALYTICS_CLASS} setting and gives its instance through a
 * static getInstance(Context)). Without it every call reports disabled or null. Also tags ad
 * click URLs that match the primary or secondary URL pattern.
 */
@KeepAnnotation
public final class AnalyticsProxy {
    /**
     * Guards analytics and lookedUp, so concurrent first calls perform only one lookup.
     */
    private final Object lock = new Object();
    private Object analytics;
    private boolean lookedUp;

    private Object getAnalytics(Context context) {
        synchronized (lock) {
            if (!lookedUp) {
                // Set before the lookup, so a missing class or a failing getInstance is never
                // retried; analytics then stays null for this object's life.
                lookedUp = true;
                String className = MobileAds.getAdOverlayProvider().get(AppSettings2.ANALYTICS_CLASS);
                if (!TextUtils.isEmpty(className)) {
                    try {
                        // getInstance is static, so invoke gets a null target; the application
                        // context is passed instead of the caller's context.
                        analytics = Class.forName(className).getMethod("getInstance", Context.class)
                                .invoke(null, context.getApplicationContext());
                    } catch (Exception e) {
                        AdLog.warn("Analytics component is not available.", e);
                    }
                }
            }
            return analytics;
        }
    }

    public final boolean isEnabled(Context context) {
        return getAnalytics(context) != null;
    }

    /**
     * getMethod matches parameter types exactly, so types must equal the declared ones. For
     * example, logEvent must be declared as (String, Bundle). An exception thrown inside the
     * method is also caught and yields null.
     */
    private Object call(Context context, String methodName, Class<?>[] types, Object... args) {
        Object target = getAnalytics(context);
        if (target == null) {
            return null;
        }
        try {
            Method method = target.getClass().getMethod(methodName, types);
            return method.invoke(target, args);
        } catch (Exception e) {
            AdLog.warn("Invoking analytics method " + methodName + " failed.", e);
            return null;
        }
    }

    /** Calls the analytics method that takes no argument and returns its result. */
    public final Object invoke(String methodName, Context context) {
        // An empty types array selects only the no-argument overload.
        return call(context, methodName, new Class<?>[0]);
    }

    public final void invokeWithAdUnit(Context context, String adUnitId, String methodName) {
        call(context, methodName, new Class<?>[] {String.class}, adUnitId);
    }

    /** The app instance id of the analytics component. */
    public final String getAdId(Context context) {
        // Null when there is no analytics component or the call fails.
        return (String) invoke("getAppInstanceId", context);
    }

    public final String getToken(Context context) {
        return getAdId(context);
    }

    public final void registerToken(Context context, String token) {
        // A null token is dropped without calling the component.
        if (token != null) {
            call(context, "setAppInstanceIdToken", new Class<?>[] {String.class}, token);
        }
    }

    public final String getPackageName(Context context) {
        return context.getPackageName();
    }

    public final String getAppLabel(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // Null when the context has no ApplicationInfo; otherwise the package manager's label,
        // turned into a String.
        return info == null ? null : String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public final boolean isPrimaryUrl(String url) {
        return matches(MobileAds.getAdOverlayProvider().get(AppSettings2.PRIMARY_CLICK_URL_PATTERN), url);
    }

    public final boolean isSecondaryUrl(String url) {
        return matches(MobileAds.getAdOverlayProvider().get(AppSettings2.SECONDARY_CLICK_URL_PATTERN), url);
    }

    private static boolean matches(String pattern, String url) {
        // An unset or empty pattern, or a null URL, never matches.
        if (TextUtils.isEmpty(pattern) || url == null) {
            return false;
        }
        try {
            // Pattern.matches compiles the pattern on each call and needs the whole URL to match.
            // For example, pattern "abc" does not match "abcd".
            return Pattern.matches(pattern, url);
        } catch (PatternSyntaxException e) {
            AdLog.warn("Invalid click URL pattern " + pattern, e);
            // A malformed pattern counts as no match, so tagging stays off instead of throwing.
            return false;
        }
    }

    public final void onPrimaryUrlTagged(Context context, String adId) {
        logClick(context, "ad_click_primary", adId);
    }

    public final void onSecondaryUrlTagged(Context context, String adId) {
        logClick(context, "ad_click_secondary", adId);
    }

    private void logClick(Context context, String eventName, String adId) {
        Bundle params = new Bundle();
        params.putString("ad_id", adId);
        // Does nothing visible when the component is absent or lacks logEvent(String, Bundle).
        call(context, "logEvent", new Class<?>[] {String.class, Bundle.class}, eventName, params);
    }
}
