/*
 * Runnable that wraps the stored AdRequestParams in a new AdRequestConfig and passes it to the
 * owner's onRequestConfigured.
 */
package ads;

final class ResultRunnable implements Runnable {

    private final RewardAdController owner;
    private final AdRequestParams request;

    ResultRunnable(RewardAdController owner,AdRequestParams request) {
        this.owner = owner;
        this.request  = request;
    }

    @Override
    public final void run() {
        owner.onRequestConfigured(new AdRequestConfig(request));
    }
}
