package ads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Ad URL helper methods.
 */
@KeepAnnotation
public final class AdUrls {

    /**
     * Appends a name value pair to a URL string and returns the result as a {@link Uri}.
     * If the URL has an "adurl" parameter, the pair is inserted in front of it.
     */
    public static Uri appendUrlParam(String url, String name, String value) {
        // Searching "&adurl" before "?adurl" favours an adurl that follows other parameters; only
        // the first match is used, so the pair goes in front of the earliest adurl found.
        int adUrlIndex = url.indexOf("&adurl");
        if (adUrlIndex == -1) {
            adUrlIndex = url.indexOf("?adurl");
        }
        if (adUrlIndex != -1) {
            // The pre-increment moves the split past the '&' or '?', so the new pair lands after
            // that separator. For "x?a=1&adurl=y" the index 7 becomes 8, giving
            // "x?a=1&n=v&adurl=y".
            return Uri.parse(new StringBuilder(url.substring(0, ++adUrlIndex))
                    .append(name).append("=").append(value).append("&")
                    .append(url.substring(adUrlIndex)).toString());
        }
        // Without an adurl parameter the pair is appended at the end, and Uri.Builder encodes name
        // and value.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter(name, value);
        return builder.build();
    }

    /**
     * Attaches the ad id to the url, either by replacing a placeholder or by appending a
     * parameter, and returns the modified URL.
     */
    public static String attachAdId(String url, Context context) {
        // The ad id manager is asked first, so a disabled manager returns the URL untouched, even
        // when it is null or empty.
        if (!AdGlobals.getAnalyticsProxy().isEnabled(context)) {
            return url;
        }

        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // A null ad id leaves the URL as it is and reports no tagging.
        String adId = AdGlobals.getAnalyticsProxy().getAdId(context);
        if (adId != null) {
            if (MobileAds.getAdOverlayProvider().get(AppSettings2.AD_ID_PLACEHOLDER_ENABLED)) {
                String adIdPlaceHolder = MobileAds.getAdOverlayProvider().get(AppSettings2.AD_ID_PLACEHOLDER);
                // The placeholder path only rewrites URLs that contain the placeholder and that
                // the matcher accepts; all other URLs pass through unchanged.
                if (url.contains(adIdPlaceHolder)) {
                    if (AdGlobals.getAnalyticsProxy().isPrimaryUrl(url)) {
                        AdGlobals.getAnalyticsProxy().onPrimaryUrlTagged(context, adId);
                        // Every occurrence of the placeholder is replaced, not just the first.
                        return url.replace(adIdPlaceHolder, adId);
                    } else if (AdGlobals.getAnalyticsProxy().isSecondaryUrl(url)) {
                        AdGlobals.getAnalyticsProxy().onSecondaryUrlTagged(context, adId);
                        return url.replace(adIdPlaceHolder, adId);
                    }
                }
            } else {
                // A URL that already has fbs_aeid is left alone, so the id is never added twice.
                if (!url.contains("fbs_aeid")) {
                    if (AdGlobals.getAnalyticsProxy().isPrimaryUrl(url)) {
                        AdGlobals.getAnalyticsProxy().onPrimaryUrlTagged(context, adId);
                        return appendUrlParam(url, "fbs_aeid", adId).toString();
                    } else if (AdGlobals.getAnalyticsProxy().isSecondaryUrl(url)) {
                        AdGlobals.getAnalyticsProxy().onSecondaryUrlTagged(context, adId);
                        // The secondary case falls through to the final return rather than
                        // returning here; the result is the same tagged URL.
                        url = appendUrlParam(url, "fbs_aeid", adId).toString();
                    }
                }
            }
        }

        return url;
    }
}
