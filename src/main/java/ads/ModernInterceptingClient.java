package ads;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * WebViewClient for an AdWebView that intercepts requests through the
 * WebResourceRequest callback and hands them to the mraid.js check.
 */
@KeepAnnotation
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class ModernInterceptingClient extends MraidInterceptingClient {
    /**
     * Constructor that takes the AdWebView that this is associated with.
     */
    public ModernInterceptingClient(final AdWebView nativeAdWebView, final boolean shouldOverrideUrlLoading) {
        super(nativeAdWebView, shouldOverrideUrlLoading);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
        // A missing request or URL is left for WebView to load normally.
        if (request == null || request.getUrl() == null) {
            return null;
        }
        return interceptRequest(view, request.getUrl().toString(), request.getRequestHeaders());
    }
}
