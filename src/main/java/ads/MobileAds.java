/*
 * Process-wide holder of shared ad services. The static initializer builds one MobileAds, whose
 * constructor assembles an AdFactory from seven component factories plus the providers, utilities
 * and version string, and publishes it under LOCK. Each public static getter goes through
 * getInstance, which reads the instance under the same lock, and returns one field of it.
 */
package ads;

@KeepAnnotation
public final class MobileAds {
    /**
     * LOCK is declared above the static block, so it is already initialized when that block
     * synchronizes on it; placing the block before this line would synchronize on null.
     */
    private static final Object LOCK = new Object();
    private final AdFactory adFactory;
    private final AbstractProvider abstractProvider;
    private final RewardedProvider rewardedProvider;
    private final AdOverlayProvider adOverlayProvider;
    private final String versionString;
    private final DensityUtils utils;
    private static MobileAds instance;

    protected MobileAds() {
        utils = new DensityUtils();
        adFactory = new AdFactory(new GenericAdFactory(), new AdLoaderBuilderFactory(), new MobileAdsSettingsFactory(), new NativeAdViewDelegateCreatorClient(), new RewardedVideoFactory(), new AdOverlayFactory(), new NativeAdViewHolderDelegateCreatorClient());
        // The version string is computed once here and cached for getVersionString.
        versionString = DensityUtils.getVersionString();
        abstractProvider = new AbstractProvider();
        rewardedProvider = new RewardedProvider();
        adOverlayProvider = new AdOverlayProvider();
    }

    public static RewardedProvider getRewardedProvider() {
        return getInstance().rewardedProvider;
    }

    public static DensityUtils getUtils() {
        return getInstance().utils;
    }

    public static AdOverlayProvider getAdOverlayProvider() {
        return getInstance().adOverlayProvider;
    }

    public static String getVersionString() {
        return getInstance().versionString;
    }

    private static MobileAds getInstance() {
        synchronized (LOCK) {
            return instance;
        }
    }

    public static AbstractProvider getAbstractProvider() {
        return getInstance().abstractProvider;
    }

    public static AdFactory getAdFactory() {
        return getInstance().adFactory;
    }

    static {
        MobileAds created = new MobileAds();
        synchronized (LOCK) {
            instance = created;
        }
    }
}
