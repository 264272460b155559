package ads;

/**
 * Holds what the click, touch and loaded runnables of one ad need: the ad's request, the owner
 * told when it has loaded and the listener told of clicks.
 */
final class AdEventHolder {
    final AdRequestParams ad;
    final ViewEventOwner listener;
    /** Null when nobody listens for clicks. */
    final AdListener clickListener;

    AdEventHolder(AdRequestParams ad, ViewEventOwner listener, AdListener clickListener) {
        this.ad = ad;
        this.listener = listener;
        this.clickListener = clickListener;
    }
}
