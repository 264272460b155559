/*
 * Calls the owner's handleResume with its pendingResult, read at run time.
 */
package ads;

final class ResumeTask implements Runnable {
    private final AdDispatcher outer;

    ResumeTask(AdDispatcher owner) {
        this.outer = owner;
    }

    public final void run() {
        this.outer.handleResume(this.outer.pendingResult);
    }
}
