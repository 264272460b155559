package ads;

/**
 * Stub-side base of the ad managers that live in this process.
 */
public abstract class AbstractAdView extends BinderStub implements AdManager {
    public AbstractAdView() {
        super("com.google.android.gms.ads.internal.client.IAdManager");
    }
}
