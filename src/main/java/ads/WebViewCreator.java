/*
 * Builds an ad web view on demand. The constructor only stores its arguments, so all the work
 * happens in call, on whichever thread runs it. call creates the underlying implementation, wraps
 * it in an AdWebViewFrame and installs a web view client and a chrome client on the frame before
 * returning it.
 */
package ads;

import android.content.Context;

import java.util.concurrent.Callable;

final class WebViewCreator implements Callable<AdWebView> {
    private final Context context;
    private final AdSizeState adRequest;
    private final String contentUrl;
    private final boolean allowInlineMedia;
    private final boolean enableWebViewClient;
    private final GestureHandler adSizeInfo;
    private final AccountState adEventListener;
    private final BridgeConfig tracker;
    private final AdEventListener eventSink;
    private final AdServices settings;
    private final EventLogger analytics;

    WebViewCreator(final Context context, final AdSizeState adRequest, final String contentUrl, final boolean allowInlineMedia,
                   final boolean enableWebViewClient, final GestureHandler adSizeInfo, final AccountState adEventListener,
                   final BridgeConfig tracker, final AdEventListener eventSink,
                   final AdServices settings, final EventLogger analytics) {
        this.context = context;
        this.adRequest = adRequest;
        this.contentUrl = contentUrl;
        this.allowInlineMedia = allowInlineMedia;
        this.enableWebViewClient = enableWebViewClient;
        this.adSizeInfo = adSizeInfo;
        this.adEventListener = adEventListener;
        this.tracker = tracker;
        this.eventSink = eventSink;
        this.settings = settings;
        this.analytics = analytics;
    }

    @Override
    public AdWebView call() {
        // The wrapping happens before the clients are set, so both clients receive the frame
        // rather than the bare implementation. enableWebViewClient is passed only to the client
        // factory, not to create.
        final AdWebView frame = new AdWebViewFrame(AdWebViewImpl.create(context, adRequest, contentUrl, allowInlineMedia,
                adSizeInfo, adEventListener, tracker, eventSink,
                settings, analytics));

        // The frame forwards setWebViewClient and setWebChromeClient to the inner view, so both
        // clients end up installed on the implementation.
        frame.setWebViewClient(AdGlobals.getApiCompat().createAdWebViewClient(frame, enableWebViewClient));
        frame.setWebChromeClient(new WebChromeClientImpl(frame));
        return frame;
    }
}
