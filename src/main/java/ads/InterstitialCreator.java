/*
 * Creator task for an interstitial ad manager. Locally it calls the generic factory with the
 * trailing argument 2 and, after logging the interstitial as unavailable, falls back to a
 * LightweightInterstitial; remotely it calls createInterstitialAdManager with the wrapped context
 * and the same request fields.
 */
package ads;

import android.content.Context;

public final class InterstitialCreator extends AdFactory.CreatorTask {
    private final AdFactory adFactory;
    private final Context context;
    private final AdConfigParcel adRequest;
    private final String adUnitId;
    private final AdapterCreator adParams;

    public InterstitialCreator(AdFactory adFactory, Context context, AdConfigParcel adRequest, String adUnitId, AdapterCreator adParams) {
        // The qualified super call is required because CreatorTask is an inner class of AdFactory;
        // it ties the task to the given factory.
        adFactory.super();
        this.adFactory = adFactory;
        this.context = context;
        this.adRequest = adRequest;
        this.adUnitId = adUnitId;
        this.adParams = adParams;
    }

    @Override
    public final Object create() {
        AdManager adManager = adFactory.genericAdFactory.create(context, adRequest, adUnitId, adParams, 2);
        if (adManager != null) {
            return adManager;
        }
        AdFactory.logUnavailable(context, "interstitial");
        // A null from the factory never reaches the caller; the placeholder keeps the result
        // non-null.
        return new LightweightInterstitial();
    }

    @Override
    public final Object createRemote(AdManagerCreator adManagerCreator) {
        return adManagerCreator.createInterstitialAdManager(ObjectWrappers.wrap(context), adRequest, adUnitId, adParams, 12451000);
    }
}
