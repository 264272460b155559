/*
 * Runnable that calls start() on its task; instances are made only through create.
 */
package ads;

final class FirstTaskRunnable implements Runnable {
    private final Task task;

    private FirstTaskRunnable(Task task) {
        this.task = task;
    }

    static Runnable create(Task task) {
        return new FirstTaskRunnable(task);
    }

    @Override
    public final void run() {
        this.task.start();
    }
}
