/*
 * Runnable that passes the controller it was built with to the static
 * RewardAdController.dispatchPending on each run.
 */
package ads;

final class CallbackRunnable implements Runnable {
    private final RewardAdController owner;

    CallbackRunnable(RewardAdController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        RewardAdController.dispatchPending(this.owner);
    }
}
