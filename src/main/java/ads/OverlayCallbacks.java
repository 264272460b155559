/*
 * Overlay visibility events; AdResizer calls onOverlayClosed after a broadcasting unresize.
 */
package ads;

public interface OverlayCallbacks {
    void onOverlayHidden();

    void onOverlayShown();

    void onOverlayClosed();
}
