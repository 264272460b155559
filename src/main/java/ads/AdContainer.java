/*
 * Holds the state of one ad slot: its config, request params, many callbacks, the currently shown
 * ad and, for formats other than native or transparent, a switcher view that reports back to this
 * container as its layout and scroll listener. Each layout or scroll callback runs checkPosition,
 * which reports the view's screen position to the current ad's web view callbacks and records
 * whether the view is clipped against the window content. The state field marks readiness or
 * failure, while stopAd, destroyAd and destroyMediationAdapter tear down the current ad's web
 * view, listeners and video adapter.
 */
package ads;

import android.content.Context;
import android.graphics.Rect;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@KeepAnnotation
public final class AdContainer implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {
    public String adFormat;
    public final Context context;
    public final AccountState adRequestParams;
    /**
     * Both start true and only checkPosition changes them within this class, and only to false:
     * topVisible clears when the view's visible top differs from the content view's, bottomVisible
     * likewise for the bottom.
     */
    boolean topVisible;
    boolean bottomVisible;
    /**
     * Set after every scroll callback; nothing in this class resets it.
     */
    boolean scrolled;
    final String instanceId;
    /**
     * 0 means ready (isReady) and 1 means failed (isFailed); stopAd only stops web view loading
     * while this is 0.
     */
    public int state;
    boolean isLoaded;
    HashSet<AdTimings> pendingAds;
    AdViewSwitcher adView;
    final GestureHandler scheduler;
    /**
     * Last reported position in dp; both start at -1, so the first ready check reports unless the
     * converted position is exactly (-1, -1).
     */
    private int lastX;
    private int lastY;
    /**
     * Gates only scroll-driven position checks; layout-driven checks bypass it.
     */
    private Throttle throttle;
    public ValueHolder adListener;
    public AdConfigParcel adConfig;
    public String adUnitId;
    public AdRequestParams adSignalHolder;
    public AdLoaderBase interstitialListener;
    public AdResponse currentResponse;
    public AdTimings adResponse;
    public AdRequestConfig currentAd;
    TemplateMap<String, TemplateHandler> templateHandlers;
    StatusCallback statusCallback;
    RewardCallback rewardCallback;
    AppEventCallback appEventCallback;
    NativeCallback nativeCallback;
    List<Integer> templateTypes;
    MediaSettings mediaSettings;
    ContentCallback contentCallback;
    AdMetadataCallback metadataCallback;
    AdClickListener clickCallback;
    InstallCallback installCallback;
    LoadCallback loadCallback;
    FormatOptions formatOptions;
    List<String> templateIds;
    RequestCorrelator correlator;
    OverlayCallback overlayCallback;
    UnifiedCallback unifiedCallback;
    VideoCallback videoCallback;
    View attachedView;
    TemplateMap<String, TemplateListener> pendingEvents;

    private AdContainer(Context context, AdConfigParcel adConfigParcel, String adFormat, AccountState accountConfig, byte random) {
        this.currentResponse = null;
        this.attachedView = null;
        this.state = 0;
        this.isLoaded = false;
        this.pendingAds = null;
        this.lastX = -1;
        this.lastY = -1;
        this.topVisible = true;
        this.bottomVisible = true;
        this.scrolled = false;
        // AppSettings2 is initialized before any of its getters are read below.
        AppSettings2.initialize(context);
        if (AdGlobals.getAdState().getBridgeRegistry() != null) {
            List<String> eventCodes = AppSettings2.getEventCodes();
            // A non-zero account event code is appended to the list; zero adds nothing.
            if (accountConfig.eventCode != 0) {
                eventCodes.add(Integer.toString(accountConfig.eventCode));
            }
            GlobalSettings settings = AdGlobals.getAdState().getBridgeRegistry();
            if (eventCodes != null && !eventCodes.isEmpty()) {
                // Codes are comma-joined under key "e" in the shared registry params, e.g. list
                // codes "12" and account code 34 give "12,34".
                settings.params.put("e", TextUtils.join(",", eventCodes));
            }
        }
        this.instanceId = UUID.randomUUID().toString();
        // Native or transparent ads get no view, so every later use of adView must check for null.
        if (adConfigParcel.isNative || adConfigParcel.transparent) {
            this.adView = null;
        } else {
            // The container is passed as both the layout and the scroll listener, so view tree
            // changes arrive in onGlobalLayout and onScrollChanged.
            this.adView = new AdViewSwitcher(context, adFormat, accountConfig.version, this, this);
            this.adView.setMinimumWidth(adConfigParcel.width);
            this.adView.setMinimumHeight(adConfigParcel.height);
            // 4 is View.INVISIBLE: the view keeps its minimum size in the layout but is not drawn.
            this.adView.setVisibility(4);
        }
        this.adConfig = adConfigParcel;
        this.adFormat = adFormat;
        this.context = context;
        this.adRequestParams = accountConfig;
        // The delegate wraps this container; the handler's tracker is what notifyViewVisible and
        // signal lookups use.
        this.scheduler = new GestureHandler(new ContainerDelegate(this));
        this.throttle = new Throttle(200L);
        this.pendingEvents = new TemplateMap<>();
    }

    /**
     * Delegates to the private constructor, where the third argument is stored as adFormat and
     * given to the view.
     */
    public AdContainer(Context context, AdConfigParcel adConfigParcel, String adUnitId, AccountState accountConfig) {
        this(context, adConfigParcel, adUnitId, accountConfig, (byte) 0);
    }

    /**
     * Does nothing unless the trackViewEnabled setting is on and the scheduler already has a
     * tracker.
     */
    final void notifyViewVisible(View view) {
        if (!MobileAds.getAdOverlayProvider().get(AppSettings2.trackViewEnabled).booleanValue()) {
            return;
        }
        if (this.scheduler.tracker != null) {
            this.scheduler.tracker.onViewVisible(view);
        }
    }

    // Reports the ad's on-screen position and notes whether the view is clipped at the top or bottom.
    private final void checkPosition(boolean fromScroll) {
        // Skips all work while there is no view, no current ad or no web view, e.g. for native or
        // transparent ads, whose adView is null.
        if (this.adView != null && this.currentAd != null && this.currentAd.webView != null) {
            if (this.currentAd.webView.getCallbacks() != null) {
                // Layout checks always go on; scroll checks go on only when throttle.tryAcquire()
                // returns true.
                if (!fromScroll || this.throttle.tryAcquire()) {
                    if (this.currentAd.webView.getCallbacks().isReady()) {
                        int[] iArr = new int[2];
                        this.adView.getLocationOnScreen(iArr);
                        MobileAds.getUtils();
                        // Pixels are converted to dp before comparing, so lastX and lastY are in
                        // dp.
                        int dip = DensityUtils.pxToDp(this.context, iArr[0]);
                        MobileAds.getUtils();
                        iArr[1] = DensityUtils.pxToDp(this.context, iArr[1]);
                        // Only a changed position is reported; the last argument is true for
                        // layout and false for scroll, e.g. a scroll moving the view from (0, 120)
                        // to (0, 80) dp sends 0, 80, false.
                        if (dip != this.lastX || iArr[1] != this.lastY) {
                            this.lastX = dip;
                            this.lastY = iArr[1];
                            this.currentAd.webView.getCallbacks().onViewportChanged(this.lastX, this.lastY, !fromScroll);
                        }
                    }
                    // The clip test runs even when the callbacks are not ready yet.
                    if (this.adView != null) {
                        View findViewById = this.adView.getRootView().findViewById(android.R.id.content);
                        if (findViewById != null) {
                            Rect rect = new Rect();
                            Rect rect2 = new Rect();
                            this.adView.getGlobalVisibleRect(rect);
                            findViewById.getGlobalVisibleRect(rect2);
                            // A view scrolled partly above the content area has a visible top
                            // greater than the content's, which clears topVisible.
                            if (rect.top != rect2.top) {
                                this.topVisible = false;
                            }
                            if (rect.bottom != rect2.bottom) {
                                this.bottomVisible = false;
                            }
                        }
                    }
                }
            }
        }
    }

    public final boolean isFailed() {
        return this.state == 1;
    }

    public final void destroyAd() {
        if (this.currentAd != null && this.currentAd.webView != null) {
            this.currentAd.webView.destroy();
        }
    }

    /**
     * Stops loading only while state is 0, cancels and releases whichever listeners are set, and
     * forgets currentAd when stopLoading is true; the web view is not destroyed here.
     */
    public final void stopAd(boolean stopLoading) {
        if (this.state == 0 && this.currentAd != null && this.currentAd.webView != null) {
            this.currentAd.webView.stopLoading();
        }
        if (this.interstitialListener != null) {
            this.interstitialListener.cancel();
        }
        if (this.adListener != null) {
            this.adListener.release();
        }
        if (stopLoading) {
            this.currentAd = null;
        }
    }

    public final boolean isReady() {
        return this.state == 0;
    }

    /**
     * A RemoteException from the video adapter is logged and not rethrown, so the caller's
     * teardown continues.
     */
    public final void destroyMediationAdapter() {
        if (this.currentAd != null && this.currentAd.videoInfo != null) {
            try {
                this.currentAd.videoInfo.destroy();
            } catch (RemoteException e) {
                AdLog.error("Could not destroy mediation adapter.");
            }
        }
    }

    @Override
    public final void onGlobalLayout() {
        checkPosition(false);
    }

    @Override
    public final void onScrollChanged() {
        // Passing true routes the check through the throttle and marks any report as not coming
        // from layout.
        checkPosition(true);
        this.scrolled = true;
    }
}
