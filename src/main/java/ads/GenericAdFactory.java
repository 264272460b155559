package ads;

import android.content.Context;
import android.os.IBinder;

/**
 * Local factory of banner, interstitial and search ad managers, made by the ad manager creator in
 * Google Play services' package; null when that creator is absent.
 */
@KeepAnnotation
public final class GenericAdFactory extends CreatorClient {
    public GenericAdFactory() {
        super("com.google.android.gms.ads.AdManagerCreatorImpl");
    }

    @Override
    protected final Object asInterface(IBinder iBinder) {
        return AdFactory.asCreator(iBinder);
    }

    /**
     * Type 1 makes a banner, 2 an interstitial and 3 a search ad manager.
     */
    public final AdManager create(Context context, AdConfigParcel adSize, String adUnitId, AdapterCreator adapterCreator, int type) {
        AdManagerCreator creator = (AdManagerCreator) getCreator(context);
        if (creator == null) {
            return null;
        }
        ObjectWrapper wrappedContext = ObjectWrappers.wrap(context);
        switch (type) {
            case 1:
                return creator.createBannerAdManager(wrappedContext, adSize, adUnitId, adapterCreator, 12451000);
            case 2:
                return creator.createInterstitialAdManager(wrappedContext, adSize, adUnitId, adapterCreator, 12451000);
            default:
                return creator.createSearchAdManager(wrappedContext, adSize, adUnitId, 12451000);
        }
    }
}
