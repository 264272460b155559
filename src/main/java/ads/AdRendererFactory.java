/*
 * Picks the renderer for an ad from the request's config flags and the kind of ad source. It then
 * logs the chosen class name and calls getValue on the renderer before returning it.
 */
package ads;

import android.content.Context;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@KeepAnnotation
public final class AdRendererFactory {
    public static ValueHolder createRenderer(Context context, AdRequester adSource, AdRequestParams adRequestParams, GestureHandler gestureHandler, AdWebView adWebView, AdapterCreator adapterCreator, RenderResultListener renderResultListener, BridgeConfig bridgeConfig) {
        ValueHolder htmlAdRenderer;
        SettingKey<Boolean> settingKey;
        ConfigParcel adResult = adRequestParams.requestConfig;
        // Order matters: an enabled config wins over every other flag. After that, a non-hidden
        // config with a non-native source gets a web renderer, and a hidden config with a native
        // source gets the native loader.
        if (adResult.enabled) {
            htmlAdRenderer = new AdRequestState(context, adRequestParams, adapterCreator, renderResultListener, bridgeConfig, adWebView);
        } else if (!adResult.hidden && !(adSource instanceof NativeAdSource)) {
            settingKey = AppSettings2.settingKey;
            // The popup renderer is used only when the setting is on, popups are supported, the
            // device is not a TV, and the web view has the full-screen (blocked) size; missing any
            // of these falls back to the plain HTML renderer.
            if (!(MobileAds.getAdOverlayProvider().get(settingKey).booleanValue() && PlatformChecks.supportsPopupWindow() && !PlatformChecks.isTv() && adWebView != null && adWebView.getAdSize().isBlocked())) {
                htmlAdRenderer = new HtmlAdRenderer(context, adRequestParams, adWebView, renderResultListener);
            } else {
                htmlAdRenderer = new PopupWebAdRenderer(context, adRequestParams, adWebView, renderResultListener);
            }
        } else if (adResult.hidden && (adSource instanceof NativeAdSource)) {
            htmlAdRenderer = new NativeAdLoader(context, (NativeAdSource) adSource, adRequestParams, gestureHandler, renderResultListener, bridgeConfig);
        } else {
            // Everything else lands here, for example a hidden config whose source is not native,
            // or a non-hidden config whose source is native.
            htmlAdRenderer = new NonWebAdRenderer(adRequestParams, renderResultListener);
        }
        String name = String.valueOf(htmlAdRenderer.getClass().getName());
        AdLog.info(name.length() != 0 ? "AdRenderer: ".concat(name) : new String("AdRenderer: "));
        // The value getValue returns is discarded; only the call itself happens here.
        htmlAdRenderer.getValue();
        return htmlAdRenderer;
    }
}
