package com.google.ads.mediation.admob;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import ads.AdConfigParcel;
import ads.AdFactory;
import ads.AdListenerStub;
import ads.AdLog;
import ads.AdManager;
import ads.AdapterWrapper;
import ads.BannerCreator;
import ads.BannerEventListener;
import ads.CompletionSignal;
import ads.MobileAds;
import ads.ObjectWrapper;
import ads.ObjectWrappers;
import ads.ParcelableAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's own adapter for AdMob banners: it loads them through the SDK's ad manager (AdFactory
 * with a BannerCreator) with the AdMob extras of the request, and relays the manager's events to
 * the banner listener. The server parameters give the ad unit id as "pubid".
 */
public class AdMobAdapter implements AdapterWrapper.BannerAdapter {
    private AdManager adManager;

    /** Relays the ad manager's events to the banner listener. */
    private static final class BannerRelay extends AdListenerStub {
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
        String adUnitId = getAdUnitId(serverParameters);
        if (adUnitId == null) {
            listener.onBannerAdFailedToLoad(0);
            return;
        }
        try {
            adManager = AdFactory.createRewardedVideoAd(context, false, new BannerCreator(MobileAds.getAdFactory(),
                    context, adSize, adUnitId, new CompletionSignal()));
            adManager.setListener(new BannerRelay(listener));
            adManager.loadAd(request.copyWithAdMobExtras());
        } catch (RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
            listener.onBannerAdFailedToLoad(0);
        }
    }

    /** The ad frame of the loaded banner; null before a request. */
    @Override
    public final View getBannerView() {
        if (adManager == null) {
            return null;
        }
        try {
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
                adManager.destroy();
                adManager = null;
            }
        } catch (RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
        }
    }
}
