/*
 * Same behaviour as ResultDispatchRunnable: when run, it passes the captured AdRequestConfig to
 * owner.loader.listener.onResult.
 */
package ads;

final class ResultDispatchRunnableSecondary implements Runnable {
    private final ResultOwner owner;
    private final AdRequestConfig result;

    @Override
    public final void run() {
        this.owner.loader.listener.onResult(this.result);
    }

    ResultDispatchRunnableSecondary(ResultOwner owner, AdRequestConfig adRequestConfig) {
        this.owner = owner;
        this.result = adRequestConfig;
    }
}
