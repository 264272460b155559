package ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ad loader built by NativeAdBuilder. Each load runs on the main thread and makes ad
 * managers through the ad factory: one ad-view manager when an ad size was given, otherwise one
 * native manager per requested ad. The AdManager binder takes only the ad listener and image
 * listener, so the native-format listeners and options of the builder are not passed on.
 */
@KeepAnnotation
public final class NativeAdEngine extends AdLoaderStub {
    /** Size of the native ad managers: no frame, native. */
    private static final AdConfigParcel NATIVE_CONFIG =
            new AdConfigParcel("native", 0, 0, false, 0, 0, null, true, false, false);

    final Object lock = new Object();
    private final Context context;
    private final String adUnitId;
    private final AdapterCreator requestFactory;
    private final AdListener2 adListener;
    private final ImageListener imageListener;
    private final AdConfigParcel adSize;
    /** Managers of the latest load; guarded by lock. */
    private final List<AdManager> adManagers = new ArrayList<>();

    NativeAdEngine(Context context, String adUnitId, AdapterCreator requestFactory,
            AccountState adLoaderOptions, AdListener2 adListener, OnClickListener onClickListener,
            AppInstallListener appInstallListener, MediaContentListener mediaContentListener,
            TemplateMap<String, TemplateRenderer> templateRenderers,
            TemplateMap<String, TemplateClickHandler> templateClickHandlers,
            ParcelableConfig nativeAdOptions, ImageListener imageListener, AdServices versionInfo,
            ContentListener contentListener, AdConfigParcel adSize, AdChoicesListener adChoicesListener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestFactory = requestFactory;
        this.adListener = adListener;
        this.imageListener = imageListener;
        this.adSize = adSize;
    }

    /** Whether the request is for an ad view (an ad size was given) rather than native ads. */
    static boolean access$000(NativeAdEngine engine) {
        return engine.adSize != null;
    }

    /** Loads one ad view of the given size. */
    static void access$100(NativeAdEngine engine, ParcelableAdRequest request) {
        engine.load(engine.adSize, request, 1);
    }

    /** Loads count native ads. */
    static void access$200(NativeAdEngine engine, ParcelableAdRequest request, int count) {
        engine.load(NATIVE_CONFIG, request, count);
    }

    /** Called under lock on the main thread; replaces the managers of the previous load. */
    private void load(AdConfigParcel config, ParcelableAdRequest request, int count) {
        adManagers.clear();
        for (int i = 0; i < count; i++) {
            AdManager adManager = AdFactory.createRewardedVideoAd(context, false,
                    new BannerCreator(MobileAds.getAdFactory(), context, config, adUnitId, requestFactory));
            try {
                adManager.setListener(adListener);
                adManager.setImageListener(imageListener);
                adManagers.add(adManager);
                adManager.loadAd(request);
            } catch (RemoteException e) {
                AdLog.logError("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final void loadAd(ParcelableAdRequest request) {
        ActivityUtil.handler.post(new AdLoadTask(this, request));
    }

    @Override
    public final void loadAdWithCount(ParcelableAdRequest request, int count) {
        // At most five ads per request.
        ActivityUtil.handler.post(new AdDispatchTask(this, request, Math.min(count, 5)));
    }

    @Override
    public final String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public final boolean isLoading() {
        synchronized (lock) {
            try {
                for (AdManager adManager : adManagers) {
                    if (adManager.isLoading()) {
                        return true;
                    }
                }
            } catch (RemoteException e) {
                AdLog.logError("#007 Could not call remote method.", e);
            }
            return false;
        }
    }

    @Override
    public final String getMediationName() {
        synchronized (lock) {
            try {
                return adManagers.isEmpty() ? null : adManagers.get(0).getMediationAdapterClassName();
            } catch (RemoteException e) {
                AdLog.logError("#007 Could not call remote method.", e);
                return null;
            }
        }
    }
}
