/*
 * When run, passes the captured AdRequestConfig to owner.loader.listener.onResult on whatever
 * thread runs it.
 */
package ads;

final class ResultDispatchRunnable implements Runnable {
    private final ResultOwner owner;
    private final AdRequestConfig result;

    @Override
    public final void run() {
        this.owner.loader.listener.onResult(this.result);
    }

    ResultDispatchRunnable(ResultOwner owner, AdRequestConfig adRequestConfig) {
        this.owner = owner;
        this.result = adRequestConfig;
    }
}
