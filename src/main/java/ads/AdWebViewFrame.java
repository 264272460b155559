package ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

import org.json.JSONObject;

/**
 * Keeps a stable public type across builds.
 */
@KeepAnnotation
public final class AdWebViewFrame extends FrameLayout implements AdWebView {
    private final AdWebView delegate;
    private final PlayerController adOverlay;

    /**
     * Constructor that takes the delegate AdWebView.
     *
     * @param webView the delegate AdWebView.
     */
    public AdWebViewFrame(final AdWebView webView) {
        // The frame takes the delegate's context, so both views share one context.
        super(webView.getContext());
        delegate = webView;
        // The overlay is created with this frame as both container and AdWebView, so any video it
        // adds sits above the web content.
        adOverlay = new PlayerController(webView.getAdContext(), this, this);
        // The delegate's view is added as the first child; later children, such as the test label,
        // draw on top of it.
        addView(delegate.getView());
    }

    @Override
    public Activity getActivity() {
        return delegate.getActivity();
    }

    @Override
    public void setHasOverlay(final boolean hasOverlay) {
        delegate.setHasOverlay(hasOverlay);
    }

    @Override
    public boolean isDestroyed() {
        return delegate.isDestroyed();
    }

    @Override
    public void clearContent() {
        delegate.clearContent();
    }

    @Override
    public int getAdHeight() {
        // Reports the frame's measured size, not the delegate's. The value is 0 until a layout
        // pass has run.
        return getMeasuredHeight();
    }

    @Override
    public void setTransparent() {
        // Both layers must be cleared; otherwise the frame's own background would still show
        // through the transparent web content.
        setBackgroundColor(0);
        delegate.setBackgroundColor(0);
    }

    @Override
    public AdSizeState getAdRequest() {
        return delegate.getAdRequest();
    }

    @Override
    public boolean isInterstitial() {
        return delegate.isInterstitial();
    }

    @Override
    public boolean isLoading() {
        return delegate.isLoading();
    }

    @Override
    public GestureHandler getAdSize() {
        return delegate.getAdSize();
    }

    @Override
    public PlayerController getOverlay() {
        return adOverlay;
    }

    @Override
    public void setState(final int state) {
        delegate.setState(state);
    }

    @Override
    public void setContext(final Context context) {
        delegate.setContext(context);
    }

    @Override
    public String getAdUnitId() {
        return delegate.getAdUnitId();
    }

    @Override
    public void setAdUrl(final String adUrl) {
        delegate.setAdUrl(adUrl);
    }

    @Override
    public void setMetadata(final String playerParams, final String gmsgSdkVersion, final String sdkVersion) {
        delegate.setMetadata(playerParams, gmsgSdkVersion, sdkVersion);
    }

    @Override
    public void dispatchEvent(final String event, final Map<String, ?> messageData) {
        delegate.dispatchEvent(event, messageData);
    }

    @Override
    public void sendJsonEvent(final String event, final JSONObject messageData) {
        delegate.sendJsonEvent(event, messageData);
    }

    @Override
    public void addListener(final String event, final JsEventListener<? super AdWebView> eventListener) {
        delegate.addListener(event, eventListener);
    }

    @Override
    public void addDynamicListener(final String event, final GmsgPredicate<JsEventListener<? super AdWebView>> eventListener) {
        delegate.addDynamicListener(event, eventListener);
    }

    @Override
    public void setVideoController(final VideoPlayer videoController) {
        delegate.setVideoController(videoController);
    }

    @Override
    public void setAdRequest(final AdSizeState request) {
        delegate.setAdRequest(request);
    }

    @Override
    public void setAdSettings(final ViewSnapshot settings) {
        delegate.setAdSettings(settings);
    }

    @Override
    public void setAdConfig(final TouchListener settings) {
        delegate.setAdConfig(settings);
    }

    @Override
    public void setAdClickListener(final OverlayInfo clickListener) {
        delegate.setAdClickListener(clickListener);
    }

    @Override
    public OverlayController getAdSizeListener() {
        return delegate.getAdSizeListener();
    }

    @Override
    public void setAdListener(final OverlayController adSizeListener) {
        delegate.setAdListener(adSizeListener);
    }

    @Override
    public void setExpanded(final boolean isExpanded) {
        delegate.setExpanded(isExpanded);
    }

    @Override
    public void setDisplayMode(final boolean isVisible, final int state) {
        delegate.setDisplayMode(isVisible, state);
    }

    @Override
    public void setDisplayModeWithUrl(final boolean isVisible, final int state, final String url) {
        delegate.setDisplayModeWithUrl(isVisible, state, url);
    }

    @Override
    public void setDisplayModeWithParams(final boolean isVisible, final int state, final String url, final String params) {
        delegate.setDisplayModeWithParams(isVisible, state, url, params);
    }

    @Override
    public void destroy() {
        delegate.destroy();
    }

    @Override
    public void clearCache() {
        delegate.clearCache();
    }

    @Override
    public boolean isViewable() {
        return delegate.isViewable();
    }

    @Override
    public TouchListener getAdConfig() {
        return delegate.getAdConfig();
    }

    @Override
    public Context getAdContext() {
        return delegate.getAdContext();
    }

    @Override
    public void reload() {
        delegate.reload();
    }

    @Override
    public OverlayController getAdListener() {
        return delegate.getAdListener();
    }

    @Override
    public NativeTimer getAdSettings() {
        return delegate.getAdSettings();
    }

    @Override
    public void setAdSettingsEnabled(final boolean adSettingsEnabled) {
        delegate.setAdSettingsEnabled(adSettingsEnabled);
    }

    @Override
    public void showLoading() {
        delegate.showLoading();
    }

    @Override
    public void prepareAd() {
        delegate.prepareAd();
    }

    @Override
    public String getAdHtml() {
        return delegate.getAdHtml();
    }

    @Override
    public void notifyLoaded() {
        delegate.notifyLoaded();
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return delegate.getOnClickListener();
    }

    @Override
    public int getRequestedOrientation() {
        return delegate.getRequestedOrientation();
    }

    @Override
    public View getView() {
        // Returns the frame rather than the delegate's view, so callers attach the whole
        // container, including its overlays.
        return this;
    }

    @Override
    public WebView getWebView() {
        return delegate.getWebView();
    }

    @Override
    public void notifyError() {
        delegate.notifyError();
    }

    @Override
    public WebViewClient getClient() {
        return delegate.getClient();
    }

    @Override
    public void resumeVideo() {
        delegate.resumeVideo();
    }

    @Override
    public boolean isPaused() {
        return delegate.isPaused();
    }

    @Override
    public int getAdWidth() {
        // Like getAdHeight, this is the measured frame size and is 0 before layout.
        return getMeasuredWidth();
    }

    @Override
    public AdServices getSettings() {
        return delegate.getSettings();
    }

    @Override
    public void setPreloaded(final boolean preloaded) {
        delegate.setPreloaded(preloaded);
    }

    @Override
    public AccountState getAdEventListener() {
        return delegate.getAdEventListener();
    }

    @Override
    public VideoPlayer getVideoController() {
        return delegate.getVideoController();
    }

    @Override
    public void evaluateJavascript(final String script) {
        delegate.evaluateJavascript(script);
    }

    @Override
    public void sendMessage(final String name, JSONObject data) {
        delegate.sendMessage(name, data);
    }

    @Override
    public void removeListener(final String event, final JsEventListener<? super AdWebView> eventListener) {
        delegate.removeListener(event, eventListener);
    }

    @Override
    public void setShowLoading(final boolean showLoading) {
        delegate.setShowLoading(showLoading);
    }

    @Override
    public void removeAdListener(final OverlayController adListener) {
        delegate.removeAdListener(adListener);
    }

    @Override
    public AdWebViewCallbacks getAdWebViewState() {
        return delegate.getAdWebViewState();
    }

    @Override
    public void showTestLabel() {
        TextView testingLabel = new TextView(getContext());

        Resources resources = AdGlobals.getInstance().getResources();
        // Falls back to a fixed English label when the global resources are not available.
        String testingLabelText = null;
        if (resources != null) {
            testingLabelText = resources.getString(R.string.test_ad_label);
        } else {
            testingLabelText = "Test Ad";
        }

        testingLabel.setText(testingLabelText);
        // 15 is in scaled pixels, the TextView default unit. The padding and corner radius below
        // are raw pixels.
        testingLabel.setTextSize(15);
        testingLabel.setTextColor(0xFFFFFFFF);
        testingLabel.setPadding(5, 0, 5, 0);

        GradientDrawable gradient = new GradientDrawable();
        gradient.setShape(GradientDrawable.RECTANGLE);
        gradient.setColor(0xFF444444);
        gradient.setCornerRadius(8);

        // setBackground exists only from API 16; older devices need the deprecated setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            testingLabel.setBackground(gradient);
        } else {
            testingLabel.setBackgroundDrawable(gradient);
        }

        addView(testingLabel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // Raises the label above any video view that is added later.
        bringChildToFront(testingLabel);
    }

    @Override
    public void onPause() {
        // The video view is a UI object, so pausing must happen on the main thread.
        Preconditions.checkMainThread("onPause must be called from the UI thread.");
        if (adOverlay.videoView != null) {
            // The overlay video is paused before the web content so that playback stops together.
            adOverlay.videoView.pause();
        }
        delegate.onPause();
    }

    @Override
    public void onResume() {
        delegate.onResume();
    }

    @Override
    public void onDestroy() {
        Preconditions.checkMainThread("onDestroy must be called from the UI thread.");
        if (adOverlay.videoView != null) {
            AdVideoView videoView = adOverlay.videoView;
            // The destroyed flag is set before stopping and releasing the player, so callbacks
            // that fire during teardown can see it.
            videoView.state.destroyed = true;
            if (videoView.player != null) {
                videoView.player.stop();
            }
            videoView.release();
            adOverlay.container.removeView(adOverlay.videoView);
            // The reference is cleared so a repeat call to onDestroy skips the teardown instead of
            // releasing twice.
            adOverlay.videoView = null;
        }
        // The delegate is destroyed last, after the overlay that sits above it is gone.
        delegate.onDestroy();
    }

    @Override
    public AdConfig getPluginManager() {
        return delegate.getPluginManager();
    }

    @Override
    public void setOnClickListener(final View.OnClickListener l) {
        delegate.setOnClickListener(l);
    }

    @Override
    public void setOnTouchListener(final OnTouchListener l) {
        delegate.setOnTouchListener(l);
    }

    @Override
    public void setRequestedOrientation(final int requestedOrientation) {
        delegate.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        delegate.setWebChromeClient(client);
    }

    @Override
    public void setWebViewClient(final WebViewClient client) {
        delegate.setWebViewClient(client);
    }

    @Override
    public void stopLoading() {
        delegate.stopLoading();
    }

    @Override
    public void loadData(final String data, final String mimeType, final String encoding) {
        delegate.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(final String baseUrl, final String data, final String mimeType, final String encoding,
                                    final String historyUrl) {
        delegate.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(final String url) {
        delegate.loadUrl(url);
    }

    @Override
    public boolean isTransparent() {
        return delegate.isTransparent();
    }
}
