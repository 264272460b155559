/*
 * On start, creates an ActiveViewUnit2 from the overlay's context and the request web view's view,
 * and registers that same web view as its listener.
 */
package ads;

final class OverlayLauncher implements HostCallback {
    private final OverlayAdManager overlay;
    private final AdRequestConfig adView;

    OverlayLauncher(OverlayAdManager popup, AdRequestConfig adView) {
        this.overlay = popup;
        this.adView = adView;
    }

    @Override
    public final void start() {
        ActiveViewUnit2 webState = new ActiveViewUnit2(overlay.adState.context, adView.webView.getView());
        webState.addListener(adView.webView);
    }
}
