/*
 * Runnable that wraps its stored request params in a new AdRequestConfig and passes that to the
 * owner's handle method when run.
 */
package ads;

final class AdLoadedRunnable implements Runnable {
    private final ViewEventOwner listener;
    private final AdRequestParams ad;

    AdLoadedRunnable(ViewEventOwner viewEventOwner, AdRequestParams adRequestParams) {
        this.listener = viewEventOwner;
        this.ad = adRequestParams;
    }

    @Override
    public final void run() {
        this.listener.handle(new AdRequestConfig(this.ad));
    }
}
