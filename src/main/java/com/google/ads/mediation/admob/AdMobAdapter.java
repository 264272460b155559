/*
 * Serves banner, interstitial and native requests for the SDK's own ads. Each request reads the ad
 * unit id from the server parameters, builds the matching creator, sets a relay that turns the
 * SDK's generic listener events into the adapter listener's per-format calls, and loads a copy of
 * the request with its extras. Banner and interstitial requests keep their ad manager in one
 * field, which the banner view, pause, resume and destroy calls then use; native requests keep
 * nothing. A missing id or a failed remote call reaches the listener as a load failure with code
 * 0.
 */
package com.google.ads.mediation.admob;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import ads.AdConfigParcel;
import ads.AdFactory;
import ads.AdListenerStub;
import ads.AdLoaderBuilder;
import ads.AdLog;
import ads.AdManager;
import ads.AdapterWrapper;
import ads.BannerCreator;
import ads.BannerEventListener;
import ads.CompletionSignal;
import ads.InterstitialCreator;
import ads.InterstitialEventListener;
import ads.MobileAds;
import ads.NativeAdLoaderCreator;
import ads.NativeEventListener;
import ads.ObjectWrapper;
import ads.ObjectWrappers;
import ads.ParcelableAdRequest;
import ads.ParcelableConfig;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The SDK's own adapter for AdMob banners, interstitials and native ads: it loads them through the
 * SDK's ad manager (AdFactory with a BannerCreator or an InterstitialCreator) or native ad loader
 * builder (a NativeAdLoaderCreator) with the AdMob extras of the request, and relays their events
 * to the adapter's listener. The server parameters give the ad unit id as "pubid".
 */
public class AdMobAdapter implements AdapterWrapper.BannerAdapter, AdapterWrapper.InterstitialAdapter,
        MediationNativeAdapter {
    /** The manager of the banner or interstitial this adapter loaded. */
    private AdManager adManager;

    /** Relays the ad manager's events to the banner listener. */
    private static final class BannerRelay extends AdListenerStub {
        /**
         * Each event maps one to one onto the banner listener's matching call, so load, failure,
         * open, close, leave and click reach the adapter's caller unchanged.
         */
        private final BannerEventListener listener;

        BannerRelay(BannerEventListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onAdLoaded() {
            listener.onBannerAdLoaded();
        }

        @Override
        public final void onAdFailedToLoad(int errorCode) {
            listener.onBannerAdFailedToLoad(errorCode);
        }

        @Override
        public final void onAdOpened() {
            listener.onBannerAdOpened();
        }

        @Override
        public final void onAdClosed() {
            listener.onBannerAdClosed();
        }

        @Override
        public final void onAdLeftApplication() {
            listener.onBannerAdLeftApplication();
        }

        @Override
        public final void onAdClicked() {
            listener.onBannerAdClicked();
        }

        /** Banner impressions are recorded by the ad itself; the banner listener takes none. */
        @Override
        public final void onAdImpression() {
            AdLog.debug("Banner impression recorded by the ad.");
        }
    }

    /** Relays the ad manager's events to the interstitial listener. */
    private static final class InterstitialRelay extends AdListenerStub {
        /**
         * Same mapping as the banner relay but onto the interstitial listener; the ad manager's
         * error code passes through unchanged.
         */
        private final InterstitialEventListener listener;

        InterstitialRelay(InterstitialEventListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onAdLoaded() {
            listener.onInterstitialAdLoaded();
        }

        @Override
        public final void onAdFailedToLoad(int errorCode) {
            listener.onInterstitialAdFailedToLoad(errorCode);
        }

        @Override
        public final void onAdOpened() {
            listener.onInterstitialAdOpened();
        }

        @Override
        public final void onAdClosed() {
            listener.onInterstitialAdClosed();
        }

        @Override
        public final void onAdLeftApplication() {
            listener.onInterstitialAdLeftApplication();
        }

        @Override
        public final void onAdClicked() {
            listener.onInterstitialAdClicked();
        }

        /** Interstitial impressions are recorded by the ad itself; the listener takes none. */
        @Override
        public final void onAdImpression() {
            AdLog.debug("Interstitial impression recorded by the ad.");
        }
    }

    /** Relays the native ad loader's events to the native listener. */
    private static final class NativeRelay extends AdListenerStub {
        /**
         * Unlike the other two relays, this one forwards impressions to its listener, while loads
         * are only logged.
         */
        private final NativeEventListener listener;

        NativeRelay(NativeEventListener listener) {
            this.listener = listener;
        }

        /** The loaded ad itself reaches the loader builder's format listeners, not this one. */
        @Override
        public final void onAdLoaded() {
            AdLog.debug("Native ad loaded.");
        }

        @Override
        public final void onAdFailedToLoad(int errorCode) {
            listener.onNativeAdFailedToLoad(errorCode);
        }

        @Override
        public final void onAdOpened() {
            listener.onNativeAdOpened();
        }

        @Override
        public final void onAdClosed() {
            listener.onNativeAdClosed();
        }

        @Override
        public final void onAdLeftApplication() {
            listener.onNativeAdLeftApplication();
        }

        @Override
        public final void onAdClicked() {
            listener.onNativeAdClicked();
        }

        @Override
        public final void onAdImpression() {
            listener.onAdImpression();
        }
    }

    /**
     * Parses the JSON server parameters and returns their "pubid" value. Null parameters, JSON
     * that cannot be parsed or a missing key all give null, which the request methods turn into a
     * load failure. For example {"pubid":"unit-1"} gives "unit-1", and {} gives null.
     */
    static String getAdUnitId(String serverParameters) {
        if (serverParameters == null) {
            return null;
        }
        try {
            return new JSONObject(serverParameters).optString("pubid", null);
        } catch (JSONException e) {
            AdLog.warn("Could not read the server parameters.", e);
            return null;
        }
    }

    @Override
    public final void requestBannerAd(Context context, BannerEventListener listener, String serverParameters,
                                      AdConfigParcel adSize, ParcelableAdRequest request) {
        // Without an id nothing is created, and the listener hears failure code 0 at once.
        String adUnitId = getAdUnitId(serverParameters);
        if (adUnitId == null) {
            listener.onBannerAdFailedToLoad(0);
            return;
        }
        try {
            // The new manager replaces any earlier one in the field, so after a second request
            // only the newest ad is reached by pause, resume, destroy and the banner view.
            adManager = AdFactory.createRewardedVideoAd(context, false, new BannerCreator(MobileAds.getAdFactory(),
                    context, adSize, adUnitId, new CompletionSignal()));
            // The relay is set before loadAd, so the listener is in place when this load starts
            // reporting.
            adManager.setListener(new BannerRelay(listener));
            adManager.loadAd(request.copyWithAdMobExtras());
        } catch (RemoteException e) {
            // A failed remote call ends the request as a failure with code 0, the same code as a
            // missing id. By then the field may already hold the new manager.
            AdLog.logError("#007 Could not call remote method.", e);
            listener.onBannerAdFailedToLoad(0);
        }
    }

    @Override
    public final void requestInterstitialAd(Context context, InterstitialEventListener listener,
                                            String serverParameters, ParcelableAdRequest request) {
        String adUnitId = getAdUnitId(serverParameters);
        if (adUnitId == null) {
            listener.onInterstitialAdFailedToLoad(0);
            return;
        }
        try {
            // Interstitials use a fixed ad config rather than a size from the caller; otherwise
            // the flow matches the banner request, and it also replaces the stored manager.
            adManager = AdFactory.createRewardedVideoAd(context, false, new InterstitialCreator(MobileAds.getAdFactory(),
                    context, new AdConfigParcel("interstitial", 0, 0, true, 0, 0, null, false, false, false), adUnitId,
                    new CompletionSignal()));
            adManager.setListener(new InterstitialRelay(listener));
            adManager.loadAd(request.copyWithAdMobExtras());
        } catch (RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
            listener.onInterstitialAdFailedToLoad(0);
        }
    }

    /**
     * The SDK's ad manager has no call that shows an interstitial, so the adapter can only say
     * whether one is ready.
     */
    @Override
    public final void showInterstitial() {
        try {
            // A missing or not-ready ad only produces a warning, and a ready ad produces nothing
            // here; a RemoteException from the readiness check is logged and dropped.
            if (adManager == null || !adManager.isReady()) {
                AdLog.warn("The interstitial has not loaded and cannot be shown.");
            }
        } catch (RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void requestNativeAd(Context context, NativeEventListener listener, String serverParameters,
                                      ParcelableAdRequest request, ParcelableConfig nativeAdOptions, List<String> adTypes) {
        String adUnitId = getAdUnitId(serverParameters);
        if (adUnitId == null) {
            listener.onNativeAdFailedToLoad(0);
            return;
        }
        try {
            // The builder takes the relay and the native options before createAdLoader. The loader
            // is used once and not kept, so pause, resume and destroy never reach native ads.
            AdLoaderBuilder builder = AdFactory.createRewardedVideoAd(context, false, new NativeAdLoaderCreator(
                    MobileAds.getAdFactory(), context, adUnitId, new CompletionSignal()));
            builder.setAdListener(new NativeRelay(listener));
            builder.setNativeAdOptions(nativeAdOptions);
            builder.createAdLoader().loadAd(request.copyWithAdMobExtras());
        } catch (RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
            listener.onNativeAdFailedToLoad(0);
        }
    }

    /** The ad frame of the loaded banner; null before a request. */
    @Override
    public final View getBannerView() {
        if (adManager == null) {
            return null;
        }
        try {
            // The manager hands back its frame wrapped; a null wrapper or a failed remote call
            // gives no view, and the unwrapped object is cast to View.
            ObjectWrapper adFrame = adManager.getAdFrame();
            return adFrame == null ? null : (View) ObjectWrappers.unwrap(adFrame);
        } catch (RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
            return null;
        }
    }

    @Override
    public final void onPause() {
        try {
            // Pause and resume do nothing before a banner or interstitial request, or after
            // onDestroy, because the field is null then.
            if (adManager != null) {
                adManager.pause();
            }
        } catch (RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onResume() {
        try {
            if (adManager != null) {
                adManager.resume();
            }
        } catch (RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            if (adManager != null) {
                // Clearing the field after destroy turns later pause, resume, view and destroy
                // calls into no-ops. If destroy throws, the clearing is skipped and the manager
                // stays in the field.
                adManager.destroy();
                adManager = null;
            }
        } catch (RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
        }
    }
}
