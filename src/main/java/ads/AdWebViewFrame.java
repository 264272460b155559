/*
 * Wraps an existing AdWebView inside a FrameLayout so that extra views can be stacked over the web
 * content, while callers still see a single AdWebView. The constructor adds the delegate's view as
 * the frame's first child and creates a PlayerController bound to this frame. Most calls pass
 * straight to the delegate. The frame answers size and view queries itself, hands out its own
 * controller and can place a label on top. On pause or destroy it deals with that controller's
 * video view before delegating.
 */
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

@KeepAnnotation
public final class AdWebViewFrame extends FrameLayout implements AdWebView {
    /**
     * Receives almost every call. Its view becomes the frame's first child in the constructor, so
     * the web content sits underneath anything added later.
     */
    private final AdWebView delegate;
    /**
     * Owned by this frame rather than the delegate and returned by getPlayerController. onPause
     * and destroy reach into its videoView and container fields directly.
     */
    private final PlayerController adOverlay;

    /**
     * Constructor that takes the delegate AdWebView.
     *
     * @param webView the delegate AdWebView.
     */
    public AdWebViewFrame(final AdWebView webView) {
        // The frame takes the delegate's context, so both views share one context. A null webView
        // fails here with a NullPointerException before any field is set.
        super(webView.getContext());
        delegate = webView;
        // The controller receives this frame in both AdWebView positions, so it works against the
        // wrapper rather than the bare delegate.
        adOverlay = new PlayerController(webView.getAppContext(), this, this);
        // Adds the delegate's view as the bottom child. Android's addView throws
        // IllegalStateException if that view already has a parent, so a delegate view may be
        // wrapped only once.
        addView(delegate.getView());
    }

    /**
     * From here on, each method forwards unchanged to the delegate except measuredHeight,
     * measuredWidth, clearBackground, getPlayerController, getView, addTextViewUnsupported,
     * onPause and destroy, which act on the frame itself or on both.
     */
    @Override
    public Activity getActivity() {
        return delegate.getActivity();
    }

    @Override
    public void setOverrideEnabled(final boolean hasOverlay) {
        delegate.setOverrideEnabled(hasOverlay);
    }

    @Override
    public boolean isDestroyed() {
        return delegate.isDestroyed();
    }

    @Override
    public void onHidden() {
        delegate.onHidden();
    }

    /**
     * Reports the frame's own measured height, not the delegate's, because the frame is the view
     * that gets laid out.
     */
    @Override
    public int measuredHeight() {
        return getMeasuredHeight();
    }

    @Override
    public void clearBackground() {
        // Colour 0 is fully transparent ARGB. Both the frame and the delegate are cleared so that
        // neither layer paints a background behind the ad.
        setBackgroundColor(0);
        delegate.setBackgroundColor(0);
    }

    @Override
    public AdSizeState getAdSize() {
        return delegate.getAdSize();
    }

    @Override
    public boolean isExpanded() {
        return delegate.isExpanded();
    }

    @Override
    public boolean hasActiveLocks() {
        return delegate.hasActiveLocks();
    }

    @Override
    public GestureHandler getGestureHandler() {
        return delegate.getGestureHandler();
    }

    /**
     * Returns the frame's own controller instead of forwarding, so callers reach the controller
     * whose video view onPause and destroy manage here.
     */
    @Override
    public PlayerController getPlayerController() {
        return adOverlay;
    }

    @Override
    public void onHidden(final int state) {
        delegate.onHidden(state);
    }

    @Override
    public void updateContext(final Context context) {
        delegate.updateContext(context);
    }

    @Override
    public String getAdId() {
        return delegate.getAdId();
    }

    @Override
    public void setEnvironment(final String adUrl) {
        delegate.setEnvironment(adUrl);
    }

    @Override
    public void loadHtml(final String playerParams, final String gmsgSdkVersion, final String sdkVersion) {
        delegate.loadHtml(playerParams, gmsgSdkVersion, sdkVersion);
    }

    @Override
    public void dispatchEvent(final String event, final Map<String, ?> messageData) {
        delegate.dispatchEvent(event, messageData);
    }

    @Override
    public void dispatchEvent(final String event, final JSONObject messageData) {
        delegate.dispatchEvent(event, messageData);
    }

    @Override
    public void addGmsgHandler(final String event, final JsEventListener<? super AdWebView> eventListener) {
        delegate.addGmsgHandler(event, eventListener);
    }

    @Override
    public void removeGmsgHandlers(final String event, final GmsgPredicate<JsEventListener<? super AdWebView>> eventListener) {
        delegate.removeGmsgHandlers(event, eventListener);
    }

    @Override
    public void setVideoController(final VideoPlayer videoController) {
        delegate.setVideoController(videoController);
    }

    @Override
    public void setAdSize(final AdSizeState request) {
        delegate.setAdSize(request);
    }

    @Override
    public void onSnapshot(final ViewSnapshot settings) {
        delegate.onSnapshot(settings);
    }

    @Override
    public void setTouchListener(final TouchListener settings) {
        delegate.setTouchListener(settings);
    }

    @Override
    public void launchIntent(final OverlayInfo clickListener) {
        delegate.launchIntent(clickListener);
    }

    @Override
    public OverlayController getOverlayListener() {
        return delegate.getOverlayListener();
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
    public void showOverlay(final boolean isVisible, final int state) {
        delegate.showOverlay(isVisible, state);
    }

    @Override
    public void showOverlay(final boolean isVisible, final int state, final String url) {
        delegate.showOverlay(isVisible, state, url);
    }

    @Override
    public void showOverlay(final boolean isVisible, final int state, final String url, final String params) {
        delegate.showOverlay(isVisible, state, url, params);
    }

    @Override
    public void scheduleDestroy() {
        delegate.scheduleDestroy();
    }

    @Override
    public void onAdOpened() {
        delegate.onAdOpened();
    }

    @Override
    public boolean isActive() {
        return delegate.isActive();
    }

    @Override
    public TouchListener getTouchListener() {
        return delegate.getTouchListener();
    }

    @Override
    public Context getAppContext() {
        return delegate.getAppContext();
    }

    @Override
    public void reportVolume() {
        delegate.reportVolume();
    }

    @Override
    public OverlayController getAdListener() {
        return delegate.getAdListener();
    }

    @Override
    public NativeTimer getViewTimer() {
        return delegate.getViewTimer();
    }

    @Override
    public void setMuted(final boolean adSettingsEnabled) {
        delegate.setMuted(adSettingsEnabled);
    }

    @Override
    public void markLoading() {
        delegate.markLoading();
    }

    @Override
    public void notifyOverlayOpened() {
        delegate.notifyOverlayOpened();
    }

    @Override
    public String getEnvironment() {
        return delegate.getEnvironment();
    }

    @Override
    public void onShown() {
        delegate.onShown();
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return delegate.getOnClickListener();
    }

    @Override
    public int getRequestedOrientation() {
        return delegate.getRequestedOrientation();
    }

    /**
     * Returns the frame rather than the delegate's view, so code that inserts this view into a
     * layout inserts the wrapper together with any label. getWebView still reaches the inner
     * WebView.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return delegate.getWebView();
    }

    @Override
    public void onAdClosed() {
        delegate.onAdClosed();
    }

    @Override
    public WebViewClient getWebViewClient() {
        return delegate.getWebViewClient();
    }

    @Override
    public void resumeObservers() {
        delegate.resumeObservers();
    }

    @Override
    public boolean isPaused() {
        return delegate.isPaused();
    }

    @Override
    public int measuredWidth() {
        // Like measuredHeight, this is the measured frame size and is 0 before layout.
        return getMeasuredWidth();
    }

    @Override
    public AdServices getEventSink() {
        return delegate.getEventSink();
    }

    @Override
    public void setActive(final boolean preloaded) {
        delegate.setActive(preloaded);
    }

    @Override
    public AccountState getVersionInfo() {
        return delegate.getVersionInfo();
    }

    @Override
    public VideoPlayer getVideoController() {
        return delegate.getVideoController();
    }

    @Override
    public void evaluate(final String script) {
        delegate.evaluate(script);
    }

    @Override
    public void evaluateJson(final String name, JSONObject data) {
        delegate.evaluateJson(name, data);
    }

    @Override
    public void removeGmsgHandler(final String event, final JsEventListener<? super AdWebView> eventListener) {
        delegate.removeGmsgHandler(event, eventListener);
    }

    @Override
    public void updateActiveLocks(final boolean showLoading) {
        delegate.updateActiveLocks(showLoading);
    }

    @Override
    public void setOverlayListener(final OverlayController adListener) {
        delegate.setOverlayListener(adListener);
    }

    @Override
    public AdWebViewCallbacks getCallbacks() {
        return delegate.getCallbacks();
    }

    /**
     * Each call builds and adds a new label, so calling it twice stacks two labels on the frame.
     */
    @Override
    public void addTextViewUnsupported() {
        TextView testingLabel = new TextView(getContext());

        // The label text comes from the shared resources when they are available; otherwise a
        // fixed literal is used, so the label is never left without text.
        Resources resources = AdGlobals.getInstance().getResources();
        String testingLabelText = null;
        if (resources != null) {
            testingLabelText = resources.getString(R.string.test_ad_label);
        } else {
            testingLabelText = "Test Ad";
        }

        testingLabel.setText(testingLabelText);
        // setTextSize(15) is in scaled pixels by default, while the padding of 5 and the corner
        // radius of 8 are raw pixels and do not scale with screen density.
        testingLabel.setTextSize(15);
        // White text on an opaque dark grey rounded rectangle keeps the label readable over any ad
        // content.
        testingLabel.setTextColor(0xFFFFFFFF);
        testingLabel.setPadding(5, 0, 5, 0);

        GradientDrawable gradient = new GradientDrawable();
        gradient.setShape(GradientDrawable.RECTANGLE);
        gradient.setColor(0xFF444444);
        gradient.setCornerRadius(8);

        // View.setBackground exists only from API 16 (Jelly Bean), so older devices use the
        // deprecated setBackgroundDrawable with the same drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            testingLabel.setBackground(gradient);
        } else {
            testingLabel.setBackgroundDrawable(gradient);
        }

        // Wrap-content width and height with top and horizontal-centre gravity put the label at
        // the top middle of the frame, whatever the frame's size.
        addView(testingLabel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // Makes the label the topmost child so it draws above the web view.
        bringChildToFront(testingLabel);
    }

    @Override
    public void onPause() {
        // Must run on the UI thread, as the check's message states, because it touches the
        // overlay's video view.
        Preconditions.checkMainThread("onPause must be called from the UI thread.");
        // Pauses the frame's own overlay video before the delegate pauses. When no video view is
        // open, only the delegate is paused.
        if (adOverlay.videoView != null) {
            adOverlay.videoView.pause();
        }
        delegate.onPause();
    }

    /**
     * Unlike onPause, resuming does not touch the overlay video; only the delegate resumes.
     */
    @Override
    public void onResume() {
        delegate.onResume();
    }

    @Override
    public void destroy() {
        Preconditions.checkMainThread("onDestroy must be called from the UI thread.");
        // Tears the overlay video down in a fixed order: mark its state destroyed, stop the player
        // if there is one, release the view, then detach it from the container.
        if (adOverlay.videoView != null) {
            AdVideoView videoView = adOverlay.videoView;
            videoView.state.destroyed = true;
            if (videoView.player != null) {
                videoView.player.stop();
            }
            videoView.release();
            adOverlay.container.removeView(adOverlay.videoView);
            // Clearing the field makes a repeated destroy or a later onPause skip the video
            // teardown.
            adOverlay.videoView = null;
        }
        // The delegate is destroyed last, whether or not an overlay video existed.
        delegate.destroy();
    }

    @Override
    public AdConfig getNativeBridge() {
        return delegate.getNativeBridge();
    }

    /**
     * Listeners are set on the delegate's view, so the frame itself never holds a click or touch
     * listener set through this method.
     */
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
    public boolean isMuted() {
        return delegate.isMuted();
    }
}
