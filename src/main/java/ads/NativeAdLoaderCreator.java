/*
 * Creator task for a native ad loader builder: create() asks the ad loader builder factory with
 * the context, ad unit id and adapter creator and, on null, logs the native ad as unavailable and
 * returns a LightweightAdManager, while createRemote() sends the same arguments, context wrapped,
 * to createAdLoaderBuilder.
 */
package ads;

import android.content.Context;

public final class NativeAdLoaderCreator extends AdFactory.CreatorTask {
    private final AdFactory adFactory;
    private final Context context;
    private final String adUnitId;
    private final AdapterCreator adParams;

    public NativeAdLoaderCreator(AdFactory adFactory, Context context, String adUnitId, AdapterCreator adParams) {
        adFactory.super();
        this.adFactory = adFactory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adParams = adParams;
    }

    @Override
    public final Object create() {
        AdLoaderBuilder build = this.adFactory.adLoaderBuilderFactory.create(this.context, this.adUnitId, this.adParams);
        if (build != null) {
            return build;
        }
        AdFactory.logUnavailable(this.context, "native_ad");
        return new LightweightAdManager();
    }

    @Override
    public final Object createRemote(AdManagerCreator adManagerCreator) {
        return adManagerCreator.createAdLoaderBuilder(ObjectWrappers.wrap(this.context), this.adUnitId, this.adParams, 12451000);
    }
}
