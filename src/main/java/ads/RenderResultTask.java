/*
 * Runnable that delivers a renderer's result to its listener while holding the renderer's lock, so
 * delivery cannot overlap a running load.
 */
package ads;

final class RenderResultTask implements Runnable {
    private final AbstractAdRenderer renderer;
    private final AdRequestConfig result;

    RenderResultTask(AbstractAdRenderer abstractAdRenderer, AdRequestConfig adRequestConfig) {
        this.renderer = abstractAdRenderer;
        this.result = adRequestConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (this.renderer.lock) {
            this.renderer.listener.onResult(this.result);
        }
    }
}
