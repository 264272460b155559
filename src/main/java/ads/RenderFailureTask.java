/*
 * Runnable that load posts after a render failure; it calls the renderer's cancelLoad on the
 * handler thread.
 */
package ads;

final class RenderFailureTask implements Runnable {
    private final AbstractAdRenderer renderer;

    RenderFailureTask(AbstractAdRenderer abstractAdRenderer) {
        this.renderer = abstractAdRenderer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.renderer.cancelLoad();
    }
}
