package ads;

/**
 * Ends the loader's engine session, if one is still held, on the handler thread.
 */
final class StopTask implements Runnable {
    private final SdkLessAdLoader loader;

    StopTask(SdkLessAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        if (this.loader.loadingTask != null) {
            this.loader.loadingTask.start();
            this.loader.loadingTask = null;
        }
    }
}
