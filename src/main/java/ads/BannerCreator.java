/*
 * Creator task for a banner ad manager. create() asks the generic local factory and, if it returns
 * null, logs the banner as unavailable and returns a LightweightInterstitial instead;
 * createRemote() passes the wrapped context, request, ad unit id and adapter creator to
 * createBannerAdManager with the constant 12451000.
 */
package ads;

import android.content.Context;

public final class BannerCreator extends AdFactory.CreatorTask {
    private final AdFactory adFactory;
    private final Context context;
    private final AdConfigParcel adRequest;
    private final String adUnitId;
    private final AdapterCreator adParams;

    public BannerCreator(AdFactory adFactory, Context context, AdConfigParcel adRequest, String adUnitId, AdapterCreator adParams) {
        adFactory.super();
        this.adFactory = adFactory;
        this.context = context;
        this.adRequest = adRequest;
        this.adUnitId = adUnitId;
        this.adParams = adParams;
    }

    @Override
    public final Object create() {
        // The trailing 1 is what separates this call from InterstitialCreator (2) and
        // SearchCreator (3), which use the same factory method.
        AdManager adManager = adFactory.genericAdFactory.create(context, adRequest, adUnitId, adParams, 1);
        if (adManager != null) {
            return adManager;
        }
        AdFactory.logUnavailable(context, "banner");
        return new LightweightInterstitial();
    }

    @Override
    public final Object createRemote(AdManagerCreator adManagerCreator) {
        return adManagerCreator.createBannerAdManager(ObjectWrappers.wrap(context), adRequest, adUnitId, adParams, 12451000);
    }
}
