package ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import java.util.List;

/**
 * Runs an adapter of this process behind the MediationAdapter interface: each load goes to the
 * adapter when it serves that format, with a RemoteNativeAdListener relaying its events to the
 * mediation listener; a format it does not serve is logged and fails with a RemoteException.
 */
@KeepAnnotation
public final class AdapterWrapper extends BinderStub implements MediationAdapter {
    /** Adapter of a network that serves banners. */
    public interface BannerAdapter extends LifecycleCallbacks {
        /** serverParameters is the network's JSON from the ad response. */
        void requestBannerAd(Context context, BannerEventListener listener, String serverParameters,
                             AdConfigParcel adSize, ParcelableAdRequest request);

        View getBannerView();
    }

    /** Adapter of a network that serves interstitials. */
    public interface InterstitialAdapter extends LifecycleCallbacks {
        /** serverParameters is the network's JSON from the ad response. */
        void requestInterstitialAd(Context context, InterstitialEventListener listener, String serverParameters,
                                   ParcelableAdRequest request);

        void showInterstitial();
    }

    private final LifecycleCallbacks adapter;

    /** The relay of the last load; it holds the native ad the adapter mapped. */
    private RemoteNativeAdListener relay;

    AdapterWrapper(LifecycleCallbacks adapter) {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
        this.adapter = adapter;
    }

    private RemoteException unsupported(String adapterType) {
        AdLog.warn(adapter.getClass().getCanonicalName() + " is not a " + adapterType + " adapter.");
        return new RemoteException();
    }

    private BannerAdapter bannerAdapter() throws RemoteException {
        if (adapter instanceof BannerAdapter) {
            return (BannerAdapter) adapter;
        }
        throw unsupported("banner");
    }

    private InterstitialAdapter interstitialAdapter() throws RemoteException {
        if (adapter instanceof InterstitialAdapter) {
            return (InterstitialAdapter) adapter;
        }
        throw unsupported("interstitial");
    }

    private RemoteNativeAdListener relayTo(MediationAdapterListener listener) {
        relay = new RemoteNativeAdListener(listener);
        return relay;
    }

    // The wrapped adapters take their parameters from the server JSON; the ad JSON sent with it
    // is for adapters in another process.
    @Override
    public final void loadBannerAd(ObjectWrapper context, AdConfigParcel adConfigParcel, ParcelableAdRequest adRequest,
                                   String adUnitId, MediationAdapterListener adListener) throws RemoteException {
        bannerAdapter().requestBannerAd((Context) ObjectWrappers.unwrap(context), relayTo(adListener), adUnitId,
                adConfigParcel, adRequest);
    }

    @Override
    public final void loadBannerAdWithJson(ObjectWrapper context, AdConfigParcel adConfigParcel,
                                           ParcelableAdRequest adRequest, String adUnitId, String mediationAdUnitId,
                                           MediationAdapterListener adListener) throws RemoteException {
        loadBannerAd(context, adConfigParcel, adRequest, adUnitId, adListener);
    }

    @Override
    public final void loadInterstitialAd(ObjectWrapper context, ParcelableAdRequest adRequest, String adUnitId,
                                         MediationAdapterListener adListener) throws RemoteException {
        interstitialAdapter().requestInterstitialAd((Context) ObjectWrappers.unwrap(context), relayTo(adListener),
                adUnitId, adRequest);
    }

    @Override
    public final void loadInterstitialAdWithJson(ObjectWrapper context, ParcelableAdRequest adRequest, String adUnitId,
                                                 String mediationAdUnitId, MediationAdapterListener adListener)
            throws RemoteException {
        loadInterstitialAd(context, adRequest, adUnitId, adListener);
    }

    @Override
    public final void loadNativeAd(ObjectWrapper context, ParcelableAdRequest adRequest, String adUnitId,
                                   String mediationAdUnitId, MediationAdapterListener adListener,
                                   ParcelableConfig extras, List<String> nativeAdTemplates) throws RemoteException {
        if (!(adapter instanceof MediationNativeAdapter)) {
            throw unsupported("native");
        }
        ((MediationNativeAdapter) adapter).requestNativeAd((Context) ObjectWrappers.unwrap(context),
                relayTo(adListener), adUnitId, adRequest, extras, nativeAdTemplates);
    }

    @Override
    public final void showInterstitial() throws RemoteException {
        interstitialAdapter().showInterstitial();
    }

    @Override
    public final ObjectWrapper getView() throws RemoteException {
        return ObjectWrappers.wrap(bannerAdapter().getBannerView());
    }

    // Rewarded video: none of the adapters of this process serves it.
    @Override
    public final void initialize(ObjectWrapper context, IMediationRewardedAdListener adListener,
                                 List<String> mediationAdUnitIds) throws RemoteException {
        throw unsupported("rewarded video");
    }

    @Override
    public final void initialize(ObjectWrapper context, ParcelableAdRequest adRequest, String adUnitId,
                                 IMediationRewardedAdListener adListener, String mediationAdUnitId)
            throws RemoteException {
        throw unsupported("rewarded video");
    }

    @Override
    public final void loadAd(ParcelableAdRequest adRequest, String adUnitId) throws RemoteException {
        throw unsupported("rewarded video");
    }

    @Override
    public final void loadAd(ParcelableAdRequest adRequest, String adUnitId, String extra) throws RemoteException {
        throw unsupported("rewarded video");
    }

    @Override
    public final void setContext(ObjectWrapper context) throws RemoteException {
        throw unsupported("rewarded video");
    }

    @Override
    public final void setImmersiveMode(boolean mode) throws RemoteException {
        throw unsupported("rewarded video");
    }

    @Override
    public final void stop() throws RemoteException {
        throw unsupported("rewarded video");
    }

    @Override
    public final boolean isInitialized() throws RemoteException {
        throw unsupported("rewarded video");
    }

    /** Only rewarded video adapters report a ready ad. */
    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void pause() {
        adapter.onPause();
    }

    @Override
    public final void resume() {
        adapter.onResume();
    }

    @Override
    public final void destroy() {
        adapter.onDestroy();
    }

    // Adapter info bundles: the wrapped adapters declare no capabilities.
    @Override
    public final Bundle getAdMetadata() {
        return new Bundle();
    }

    @Override
    public final Bundle getExtras() {
        return new Bundle();
    }

    @Override
    public final Bundle getResponseExtras() {
        return new Bundle();
    }

    /** The native ads the adapter mapped, as the mapper binders of their formats. */
    @Override
    public final NativeCustomTemplateAd getNativeExtras() {
        CustomTemplateAd templateAd = relay == null ? null : relay.customTemplateAd;
        return templateAd instanceof CustomTemplateAdWrapper ? ((CustomTemplateAdWrapper) templateAd).delegate : null;
    }

    @Override
    public final NativeAppInstallAdMapper getInterstitialExtras() {
        NativeAdBase mappedAd = relay == null ? null : relay.mappedNativeAd;
        return mappedAd instanceof ContentAdAssets ? new NativeAdContent((ContentAdAssets) mappedAd) : null;
    }

    @Override
    public final NativeContentAdMapper getAdapterInfo() {
        NativeAdBase mappedAd = relay == null ? null : relay.mappedNativeAd;
        return mappedAd instanceof AppInstallAdAssets ? new NativeContentAdData((AppInstallAdAssets) mappedAd) : null;
    }

    /** Unified native ads have no mapper binder in this process. */
    @Override
    public final UnifiedNativeAdMapper getVideoController() {
        return null;
    }

    /** The wrapped adapters report no video controller. */
    @Override
    public final AdChoicesInfo getAppEventListener() {
        return null;
    }
}
