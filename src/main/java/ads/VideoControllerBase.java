package ads;

/**
 * Stub-side base of the mobile ads settings managers that live in this process.
 */
public abstract class VideoControllerBase extends BinderStub implements MobileAdsSettingsManager {
    public VideoControllerBase() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }
}
