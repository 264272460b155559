package ads;

/**
 * Native engine whose clicks and reports go to a host set later: the engine attached after it, or
 * none until then.
 */
public abstract class DeferredNativeEngine extends NativeEngine {
    private WebViewHost host;

    protected DeferredNativeEngine(ViewModel nativeAd) {
        super(nativeAd);
    }

    public final synchronized WebViewHost getHost() {
        return host;
    }

    public final synchronized void setHost(WebViewHost host) {
        this.host = host;
    }

    /** The attached engine becomes the host. */
    public final void setEngine(NativeEngine engine) {
        setHost(engine);
    }
}
