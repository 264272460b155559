/*
 * Builds the description of an overlay for an OverlayAdManager and hands it off for display. load
 * reads the manager's ad state and request to build an OverlayConfigParcel. It wraps that config
 * with the request's web view, orientation, version info and request id in an AdOverlayInfoParcel.
 * It then posts an OverlayDisplayRunnable to ActivityUtil.handler, which launches the activity
 * when the handler runs it.
 */
package ads;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

@KeepAnnotation
final class OverlayInfoTask extends AdLoaderBase {
    public OverlayInfoTask(OverlayAdManager manager, int orientation) {
        super();
        this.overlay = manager;

        this.orientation = orientation;
    }

    @Override
    public final void load() {
        boolean closeEnabled = overlay.adState.closeEnabled;
        boolean modal = overlay.isModal();
        AdOverlayInfoParcel overlayInfo;
        // When closeEnabled is false the config gets -1 in place of the constructor's orientation.
        // For example, orientation 1 with closeEnabled false yields -1.
        int configOrientation = !overlay.adState.closeEnabled ? -1 : orientation;
        OverlayConfigParcel config;

        boolean interstitial = overlay.adState.request.isInterstitial;
        boolean cached = overlay.adState.request.isCached;
        config = new OverlayConfigParcel(closeEnabled, modal, overlay.transparentBackground, overlay.scaleFactor,
                configOrientation, overlay.immersive, interstitial, cached);
        int requestedOrientation = overlay.adState.request.webView.getRequestedOrientation();
        // fall back to the request's orientation when the view has none
        if (requestedOrientation == -1) {
            requestedOrientation = overlay.adState.request.adType;
        }

        overlayInfo = new AdOverlayInfoParcel(overlay, overlay, overlay, overlay.adState.request.webView,
                requestedOrientation, overlay.adState.versionInfo, overlay.adState.request.requestId, config);
        ActivityUtil.handler.post(new OverlayDisplayRunnable(this, overlayInfo));
    }

    @Override
    public final void cancelLoad() {
    }

    private final int orientation;

    final OverlayAdManager overlay;
}
