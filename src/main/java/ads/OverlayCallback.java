package ads;

/**
 * Listener of an ad that the overlay opened for the ad carries to its activity, next to the
 * lifecycle listener (see AdOverlayInfoParcel).
 */
public interface OverlayCallback {
}
