/*
 * Turns an activity into an ad overlay: the overlay creator class named in the constructor is
 * asked for one with the wrapped activity, and its answer is turned into an AdOverlayInterface.
 */
package ads;

import android.app.Activity;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Local factory of ad overlays through Google Play services' overlay creator; null when it is
 * absent.
 */
@KeepAnnotation
public final class AdOverlayFactory extends CreatorClient {
    public AdOverlayFactory() {
        super("com.google.android.gms.ads.AdOverlayCreatorImpl");
    }

    @Override
    protected final Object asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
        // A binder without a local creator is wrapped in AdOverlayCreatorProxy, so a remote
        // creator is still reached through a proxy.
        return queryLocalInterface instanceof AdOverlayCreator2 ? queryLocalInterface : new AdOverlayCreatorProxy(iBinder);
    }

    public final AdOverlayInterface create(Activity activity) {
        AdOverlayCreator2 creator = (AdOverlayCreator2) getCreator(activity);
        return creator == null ? null : AdOverlayStub.asInterface(creator.createOverlay(ObjectWrappers.wrap(activity)));
    }
}
