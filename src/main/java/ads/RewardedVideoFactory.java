/*
 * Creates rewarded video ads: getCreator resolves the creator, asInterface turns its binder into
 * an AdManagerCreator, and create passes it the wrapped context and the adapter creator.
 */
package ads;

import android.content.Context;
import android.os.IBinder;

/**
 * Local factory of rewarded video ads; null when Google Play services' creator is absent.
 */
@KeepAnnotation
public final class RewardedVideoFactory extends CreatorClient {
    public RewardedVideoFactory() {
        super("com.google.android.gms.ads.reward.RewardedVideoAdCreatorImpl");
    }

    @Override
    protected final Object asInterface(IBinder iBinder) {
        return AdFactory.asCreator(iBinder);
    }

    public final RewardedVideoAd create(Context context, AdapterCreator adapterCreator) {
        AdManagerCreator creator = (AdManagerCreator) getCreator(context);
        // When getCreator yields null, null is returned instead of an ad.
        return creator == null ? null : creator.createRewardedVideoAd(ObjectWrappers.wrap(context), adapterCreator, 12451000);
    }
}
