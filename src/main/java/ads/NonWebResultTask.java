/*
 * Runnable that hands a finished result to the NonWebAdRenderer's listener; unlike
 * RenderResultTask it takes no lock.
 */
package ads;

final class NonWebResultTask implements Runnable {
    private final NonWebAdRenderer renderer;
    private final AdRequestConfig result;

    NonWebResultTask(NonWebAdRenderer nonWebAdRenderer, AdRequestConfig adRequestConfig) {
        this.renderer = nonWebAdRenderer;
        this.result = adRequestConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.renderer.listener.onResult(this.result);
    }
}
