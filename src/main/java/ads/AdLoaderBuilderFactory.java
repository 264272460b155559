package ads;

import android.content.Context;
import android.os.IBinder;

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
        return AdFactory.asCreator(iBinder);
    }

    public final AdLoaderBuilder create(Context context, String adUnitId, AdapterCreator adapterCreator) {
        AdManagerCreator creator = (AdManagerCreator) getCreator(context);
        return creator == null ? null : creator.createAdLoaderBuilder(ObjectWrappers.wrap(context), adUnitId, adapterCreator, 12451000);
    }
}
