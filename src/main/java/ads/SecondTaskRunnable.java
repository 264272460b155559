/*
 * Runnable that calls finish() on its task; instances are made only through create.
 */
package ads;

final class SecondTaskRunnable implements Runnable {
    private final Task task;

    private SecondTaskRunnable(Task task) {
        this.task = task;
    }

    static Runnable create(Task task) {
        return new SecondTaskRunnable(task);
    }

    @Override
    public final void run() {
        this.task.finish();
    }
}
