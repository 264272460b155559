/*
 * Gets a native ad loader builder from the creator class named in the constructor, passing the
 * wrapped context, ad unit id, adapter creator and a fixed client version.
 */
package ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Local factory of native ad loader builders; null when Google Play services' creator is absent.
 */
@KeepAnnotation
public final class AdLoaderBuilderFactory extends CreatorClient {
    public AdLoaderBuilderFactory() {
        super("com.google.android.gms.ads.AdLoaderBuilderCreatorImpl");
    }

    @Override
    protected final Object asInterface(IBinder iBinder) {
        IInterface local = iBinder == null ? null : iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
        // A binder with no local AdManagerCreator, such as a remote one, gives null here and so
        // makes create return null; no proxy is built.
        return local instanceof AdManagerCreator ? local : null;
    }

    public final AdLoaderBuilder create(Context context, String adUnitId, AdapterCreator adapterCreator) {
        AdManagerCreator creator = (AdManagerCreator) getCreator(context);
        return creator == null ? null : creator.createAdLoaderBuilder(ObjectWrappers.wrap(context), adUnitId, adapterCreator, 12451000);
    }
}
