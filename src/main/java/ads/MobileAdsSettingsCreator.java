/*
 * Creator task for the mobile ads settings manager: the local path asks the settings factory for
 * the context's manager and, on null, logs the settings as unavailable and returns a
 * LightweightVideoController; the remote path passes the wrapped context and 12451000 to
 * getMobileAdsSettingsManagerWithClientJarVersion.
 */
package ads;

import android.content.Context;

public final class MobileAdsSettingsCreator extends AdFactory.CreatorTask {
    private final AdFactory adFactory;
    private final Context context;

    public MobileAdsSettingsCreator(AdFactory adFactory, Context context) {
        adFactory.super();
        this.adFactory = adFactory;
        this.context = context;
    }

    @Override
    public final Object create() {
        MobileAdsSettingsManager mobileAdsSettingsManager = this.adFactory.mobileAdsSettingsFactory.getSettings(this.context);
        if (mobileAdsSettingsManager != null) {
            return mobileAdsSettingsManager;
        }
        AdFactory.logUnavailable(this.context, "mobile_ads_settings");
        return new LightweightVideoController();
    }

    @Override
    public final Object createRemote(AdManagerCreator adManagerCreator) {
        return adManagerCreator.getMobileAdsSettingsManagerWithClientJarVersion(ObjectWrappers.wrap(this.context), 12451000);
    }
}
