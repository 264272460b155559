package ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Builds the SDK's ad objects: remotely through Google Play services' ads module when it is
 * offered, else through the local factories, whose creators fall back to the lightweight classes.
 */
public final class AdFactory {
    private static final String ADS_MODULE = "com.google.android.gms.ads.dynamite";
    private static final String CREATOR_DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAdManagerCreator";
    final GenericAdFactory genericAdFactory;
    final AdLoaderBuilderFactory adLoaderBuilderFactory;
    final MobileAdsSettingsFactory mobileAdsSettingsFactory;
    final RewardedVideoFactory rewardedVideoFactory;
    final AdOverlayFactory overlayFactory;
    private final RemoteCreatorClient remoteCreatorClient = new RemoteCreatorClient();

    public AdFactory(GenericAdFactory genericAdFactory, AdLoaderBuilderFactory adLoaderBuilderFactory, MobileAdsSettingsFactory mobileAdsSettingsFactory, NativeAdViewDelegateCreatorClient nativeAdViewDelegateCreatorClient, RewardedVideoFactory rewardedVideoFactory, AdOverlayFactory overlayFactory, NativeAdViewHolderDelegateCreatorClient nativeAdViewHolderDelegateCreatorClient) {
        this.genericAdFactory = genericAdFactory;
        this.adLoaderBuilderFactory = adLoaderBuilderFactory;
        this.mobileAdsSettingsFactory = mobileAdsSettingsFactory;
        this.rewardedVideoFactory = rewardedVideoFactory;
        this.overlayFactory = overlayFactory;
    }

    /**
     * Runs a creator task: remotely when the ads module is offered and forceLocal is false, locally
     * otherwise or when the remote path gives nothing. The result is cast to the caller's type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T createRewardedVideoAd(Context context, boolean forceLocal, CreatorTask task) {
        Object created = null;
        if (!forceLocal) {
            if (DynamiteModule.V(context, ADS_MODULE) > 0) {
                created = task.createRemote(context);
            } else {
                AdLog.logWarning("Google Play services does not offer the ads module; creating the ad locally.");
            }
        }
        if (created == null) {
            created = task.create();
        }
        return (T) created;
    }

    /**
     * Logs that the named ad type could not be had from Google Play services.
     */
    static void logUnavailable(Context context, String adType) {
        AdLog.logWarning("The " + adType + " ad type is unavailable from Google Play services in " + context.getPackageName() + "; using the lightweight fallback.");
    }

    /**
     * Turns a creator binder loaded in this process into the creator interface. No proxy of the
     * creator interface exists in the SDK, so a binder that is not a local creator gives null.
     */
    static AdManagerCreator asCreator(IBinder binder) {
        IInterface local = binder == null ? null : binder.queryLocalInterface(CREATOR_DESCRIPTOR);
        return local instanceof AdManagerCreator ? (AdManagerCreator) local : null;
    }

    /**
     * One creation of an ad object, made locally by create() or remotely by createRemote() with the
     * ads module's creator.
     */
    public abstract class CreatorTask {
        public abstract Object create();

        public abstract Object createRemote(AdManagerCreator adManagerCreator);

        /**
         * Null when the module's creator cannot be loaded.
         */
        final Object createRemote(Context context) {
            AdManagerCreator creator = (AdManagerCreator) remoteCreatorClient.getCreator(context);
            return creator == null ? null : createRemote(creator);
        }
    }

    /**
     * Loads the ads module's creator from Google Play services.
     */
    private static final class RemoteCreatorClient extends CreatorClient {
        RemoteCreatorClient() {
            super("com.google.android.gms.ads.dynamite.AdManagerCreatorImpl");
        }

        @Override
        protected final Object asInterface(IBinder iBinder) {
            return asCreator(iBinder);
        }
    }
}
