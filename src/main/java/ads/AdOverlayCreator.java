/*
 * Creator task for an ad overlay bound to an Activity: create() asks the local overlay factory and
 * logs the overlay as unavailable when it returns null, while createRemote() hands the wrapped
 * Activity to an AdManagerCreator.
 */
package ads;

import android.app.Activity;

public final class AdOverlayCreator extends AdFactory.CreatorTask {
    private final AdFactory adFactory;
    private final Activity activity;

    public AdOverlayCreator(AdFactory adFactory, Activity activity) {
        // CreatorTask is an inner class of AdFactory, so this qualified super call binds the new
        // task to the given factory instance.
        adFactory.super();
        this.adFactory = adFactory;
        this.activity = activity;
    }

    @Override
    public final Object create() {
        AdOverlayInterface create = this.adFactory.overlayFactory.create(this.activity);
        if (create != null) {
            return create;
        }
        AdFactory.logUnavailable(this.activity, "ad_overlay");
        // Unlike the other creators, no lightweight placeholder is returned; callers receive null.
        return null;
    }

    @Override
    public final Object createRemote(AdManagerCreator adManagerCreator) {
        return adManagerCreator.createAdOverlay(ObjectWrappers.wrap(this.activity));
    }
}
