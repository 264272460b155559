package ads;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * WebViewClient for an AdWebView that intercepts requests through the
 * URL-only callback and hands them to the mraid.js check.
 */
@KeepAnnotation
@SuppressWarnings("deprecation")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class LegacyInterceptingClient extends MraidInterceptingClient {
    /**
     * Constructor that takes the AdWebView that this is associated with.
     */
    public LegacyInterceptingClient(final AdWebView nativeAdWebView, final boolean enabled) {
        super(nativeAdWebView, enabled);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, String url) {
        // This callback has no request headers, so null is passed; the base method turns it into
        // an empty map before forwarding.
        return interceptRequest(view, url, null);
    }
}
