package ads;

/**
 * The overlay that shows an ad's web view, as the web view sees it: told of the web view's
 * expansion, closing, readiness, layout, orientation, playback and release.
 */
public interface OverlayController {

    void onAdExpanded();

    void onClosed();

    void onAdReady();

    void onLayoutChanged();

    void onOrientationChanged(int requestedOrientation);

    void onPlaybackChanged(boolean tracksOverlay, boolean muted);

    void onNoActiveLocks();

    void onRelease();

    void onRemoved();
}
