package ads;

import android.content.Context;
import android.os.IBinder;

/**
 * Local factory of the mobile ads settings manager; null when Google Play services' creator is
 * absent.
 */
@KeepAnnotation
public final class MobileAdsSettingsFactory extends CreatorClient {
    public MobileAdsSettingsFactory() {
        super("com.google.android.gms.ads.MobileAdsSettingManagerCreatorImpl");
    }

    @Override
    protected final Object asInterface(IBinder iBinder) {
        return AdFactory.asCreator(iBinder);
    }

    public final MobileAdsSettingsManager getSettings(Context context) {
        AdManagerCreator creator = (AdManagerCreator) getCreator(context);
        return creator == null ? null : creator.getMobileAdsSettingsManagerWithClientJarVersion(ObjectWrappers.wrap(context), 12451000);
    }
}
