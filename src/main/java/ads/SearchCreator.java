/*
 * Creator task for a search ad manager, built from a context, request and ad unit id but no
 * adapter creator. Locally it calls the generic factory with the trailing argument 3 and, after
 * logging search as unavailable, falls back to a LightweightInterstitial; remotely it calls
 * createSearchAdManager.
 */
package ads;

import android.content.Context;

public final class SearchCreator extends AdFactory.CreatorTask {
    private final AdFactory adFactory;
    private final Context context;
    private final AdConfigParcel adRequest;
    private final String adUnitId;

    public SearchCreator(AdFactory adFactory, Context context, AdConfigParcel adRequest, String adUnitId) {
        adFactory.super();
        this.adFactory = adFactory;
        this.context = context;
        this.adRequest = adRequest;
        this.adUnitId = adUnitId;
    }

    @Override
    public final Object create() {
        // null stands in for the adapter creator because this task holds none.
        AdManager adManager = this.adFactory.genericAdFactory.create(this.context, this.adRequest, this.adUnitId, null, 3);
        if (adManager != null) {
            return adManager;
        }
        AdFactory.logUnavailable(this.context, "search");
        return new LightweightInterstitial();
    }

    @Override
    public final Object createRemote(AdManagerCreator adManagerCreator) {
        return adManagerCreator.createSearchAdManager(ObjectWrappers.wrap(this.context), this.adRequest, this.adUnitId, 12451000);
    }
}
