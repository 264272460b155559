/*
 * Runnable that wraps the holder's ad in a new AdRequestConfig and hands it to the holder's
 * listener.
 */
package ads;

final class AdLoadedNotifier implements Runnable {
    private final AdEventHolder listener;

    AdLoadedNotifier(AdEventHolder adEventHolder) {
        this.listener = adEventHolder;
    }

    @Override
    public final void run() {
        this.listener.listener.handle(new AdRequestConfig(this.listener.ad));
    }
}
