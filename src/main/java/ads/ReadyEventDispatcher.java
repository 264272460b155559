/*
 * Answers the ad's ready request by sending it a series of events that describe the device and the
 * ad's place on screen. onEvent measures the display and window, then dispatches screen info,
 * device features, the default position and finally the ready event, in that order. Sizes are kept
 * in dp in fields that dispatchDefaultPosition also reads, so a blocked ad size reuses the device
 * size that onEvent set.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@KeepAnnotation
public final class ReadyEventDispatcher extends AdCommand implements JsEventListener {
    private final AdWebView adWebView;
    private final DeviceCapabilities featureChecker;
    private final Context context;
    private final WindowManager windowManager;
    private DisplayMetrics metrics;
    /**
     * Each size field starts at -1 and is filled in dp by onEvent or dispatchDefaultPosition.
     */
    private int deviceWidth = -1;
    private int deviceHeight = -1;
    private float density;
    private int rotation;
    private int maxWidth = -1;
    private int maxHeight = -1;
    private int webViewWidth = -1;
    private int webViewHeight = -1;

    public ReadyEventDispatcher(AdWebView webView, Context context, DeviceCapabilities featureChecker) {
        super(webView);
        this.adWebView = webView;
        this.context = context;
        this.featureChecker = featureChecker;
        this.windowManager = (WindowManager) context.getSystemService("window");
    }

    /**
     * The web view is remeasured only when the ad size is absent or not blocked; otherwise the
     * cached webViewWidth and webViewHeight are sent.
     */
    public final void dispatchDefaultPosition(int x, int y) {
        int topOffset = 0;
        // Only an Activity context supplies a top bound; with a bound of 24, y 300 is sent as 276,
        // and other contexts leave y unadjusted.
        if (this.context instanceof Activity) {
            AdGlobals.getActivityUtil();
            topOffset = ActivityUtil.getVerticalBounds((Activity) this.context)[0];
        }
        if (this.adWebView.getAdSize() == null || !this.adWebView.getAdSize().isBlocked()) {
            MobileAds.getUtils();
            this.webViewWidth = DensityUtils.pxToDp(this.context, this.adWebView.getWidth());
            MobileAds.getUtils();
            this.webViewHeight = DensityUtils.pxToDp(this.context, this.adWebView.getHeight());
        }
        try {
            adView.dispatchEvent(
                    "onDefaultPositionReceived",
                    new JSONObject().put("x", x).put("y", y - topOffset).put("width", this.webViewWidth).put("height", this.webViewHeight)
            );
        } catch (JSONException e) {
            AdLog.error("Error occured while dispatching default position.", e);
        }
        // Scroll callbacks receive the unadjusted y.
        this.adWebView.getCallbacks().onScrollChanged(x, y);
    }

    @Override
    public final void onEvent(Object obj, Map map) {
        this.metrics = new DisplayMetrics();
        Display defaultDisplay = this.windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(this.metrics);
        this.density = this.metrics.density;
        this.rotation = defaultDisplay.getRotation();
        MobileAds.getUtils();
        // Device size comes from the display metrics; the max size uses the activity's window when
        // there is one and falls back to the device size otherwise.
        this.deviceWidth = DensityUtils.pxToDp(this.metrics, this.metrics.widthPixels);
        MobileAds.getUtils();
        this.deviceHeight = DensityUtils.pxToDp(this.metrics, this.metrics.heightPixels);
        Activity activity = this.adWebView.getActivity();
        if (activity == null || activity.getWindow() == null) {
            this.maxWidth = this.deviceWidth;
            this.maxHeight = this.deviceHeight;
        } else {
            AdGlobals.getActivityUtil();
            int[] windowSize = ActivityUtil.getWindowSize(activity);
            MobileAds.getUtils();
            this.maxWidth = DensityUtils.pxToDp(this.metrics, windowSize[0]);
            MobileAds.getUtils();
            this.maxHeight = DensityUtils.pxToDp(this.metrics, windowSize[1]);
        }
        // A blocked ad size reports the whole device as the web view size; otherwise the view is
        // measured with unspecified specs before its size is read.
        if (this.adWebView.getAdSize().isBlocked()) {
            this.webViewWidth = this.deviceWidth;
            this.webViewHeight = this.deviceHeight;
        } else {
            this.adWebView.measure(0, 0);
        }
        dispatchScreenInfo(this.deviceWidth, this.deviceHeight, this.maxWidth, this.maxHeight, this.density, this.rotation);
        DeviceFeatures deviceFeatures = new DeviceFeatures();
        DeviceCapabilities deviceCapabilities = this.featureChecker;
        // Telephone and SMS support are decided by asking featureChecker whether a dial intent for
        // tel: and a view intent for sms: can be handled.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:"));
        deviceFeatures.hasTel = deviceCapabilities.canHandleIntent(intent);
        deviceCapabilities = this.featureChecker;
        intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("sms:"));
        deviceFeatures.hasSms = deviceCapabilities.canHandleIntent(intent);
        deviceFeatures.hasCalendar = this.featureChecker.supportsCalendar();
        deviceFeatures.hasStorePicture = this.featureChecker.supportsStorePicture();
        // Inline video is reported as supported on every device.
        deviceFeatures.hasInlineVideo = true;
        this.adWebView.dispatchEvent("onDeviceFeaturesReceived", new DeviceFeaturesJson(deviceFeatures, (byte) 0).toJson());
        // The screen location is in pixels and is converted to dp before being dispatched as the
        // default position.
        int[] location = new int[2];
        this.adWebView.getLocationOnScreen(location);
        MobileAds.getUtils();
        int x = DensityUtils.pxToDp(this.context, location[0]);
        MobileAds.getUtils();
        dispatchDefaultPosition(x, DensityUtils.pxToDp(this.context, location[1]));
        if (AdLog.isLoggable(2)) {
            AdLog.verbose("Dispatching Ready Event.");
        }
        // The ready event carries the web view's version string under the key js, and it is sent
        // last, so the ad receives screen, feature and position data first.
        String str = this.adWebView.getVersionInfo().version;
        try {
            adView.dispatchEvent("onReadyEventReceived", new JSONObject().put("js", str));
        } catch (JSONException e) {
            AdLog.error("Error occured while dispatching ready Event.", e);
        }
    }
}
