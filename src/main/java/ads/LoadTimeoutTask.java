/*
 * Runnable that logs a load timeout and destroys a WebAdRenderer if the renderer's loaded flag is
 * set when it runs; otherwise it does nothing.
 */
package ads;

final class LoadTimeoutTask implements Runnable {
    private final WebAdRenderer loader;

    LoadTimeoutTask(WebAdRenderer webAdRenderer) {
        this.loader = webAdRenderer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.loader.loaded.get()) {
            AdLog.debug("Timed out waiting for WebView to finish loading.");
            this.loader.destroy();
        }
    }
}
