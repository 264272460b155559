/*
 * Intercepts a web view's resource requests. Each request is first reported to adView.navigate
 * when adView is set. A request whose last path segment is mraid.js, in any letter case, is
 * answered with a locally built response chosen by the view's state. Every other request goes to
 * the base client's interceptRequest with a non-null header map.
 */
package ads;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.util.Collections;
import java.util.Map;

/**
 * WebViewClient that intercepts fetches for an AdWebView and serves
 * requests for mraid.js itself; other requests go to the base client.
 */
@KeepAnnotation
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MraidInterceptingClient extends AdWebViewClient {
    /**
     * Constructor that takes the AdWebView that this is associated with.
     */
    public MraidInterceptingClient(final AdWebView nativeAdWebView, boolean shouldOverrideUrlLoading) {
        super(nativeAdWebView, shouldOverrideUrlLoading);
    }

    protected final WebResourceResponse interceptRequest(final WebView view, String url, final Map<String, String> headers) {
        // Returning null lets the WebView load the request itself, so views that are not
        // AdWebViews are left alone.
        if (!(view instanceof AdWebView)) {
            AdLog.warn("Tried to intercept request from a WebView that wasn't an AdWebView.");
            return null;
        }

        AdWebView webView = (AdWebView) view;
        if (adView != null) {
            adView.navigate(url, headers, 1);
        }

        String filename = new File(url).getName();
        if ("mraid.js".equalsIgnoreCase(filename)) {
            if (webView.getCallbacks() != null) {
                webView.getCallbacks().markReady();
            }
            SettingKey<String> placement;
            // The setting is picked in priority order: a blocked size first, then an active view,
            // and otherwise the banner setting.
            if (webView.getAdSize().isBlocked()) {
                placement = AppSettings2.MRAID_FULLSCREEN;
            } else if (webView.isActive()) {
                placement = AppSettings2.MRAID_INTERSTITIAL;
            } else {
                placement = AppSettings2.MRAID_BANNER;
            }
            String mraidValue = MobileAds.getAdOverlayProvider().get(placement);

            AdGlobals.ensureInitialized();
            return ActivityUtil.loadResponse(webView.getContext(), webView.getVersionInfo().version, mraidValue);
        }

        // Null headers, which the URL-only client passes, become an empty map before reaching the
        // base client.
        return super.interceptRequest(url, headers != null ? headers : Collections.<String, String>emptyMap());
    }
}
