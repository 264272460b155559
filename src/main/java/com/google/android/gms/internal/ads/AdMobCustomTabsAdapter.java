package com.google.android.gms.internal.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ads.AdLog;
import ads.AdapterWrapper;
import ads.InterstitialEventListener;
import ads.ParcelableAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The AdMob interstitial adapter that shows its ad in a browser tab: the server parameters give
 * the page as "tab_url"; showing opens it, so the user leaves the app, and coming back to the app
 * closes the ad.
 */
public final class AdMobCustomTabsAdapter implements AdapterWrapper.InterstitialAdapter {
    private Context context;
    private InterstitialEventListener listener;
    private Uri tabUrl;
    private boolean shown;

    @Override
    public final void requestInterstitialAd(Context context, InterstitialEventListener listener,
                                            String serverParameters, ParcelableAdRequest request) {
        this.context = context;
        this.listener = listener;
        String url = null;
        try {
            url = serverParameters == null ? null : new JSONObject(serverParameters).optString("tab_url", null);
        } catch (JSONException e) {
            AdLog.warn("Could not read the server parameters.", e);
        }
        if (url == null) {
            listener.onInterstitialAdFailedToLoad(0);
            return;
        }
        tabUrl = Uri.parse(url);
        listener.onInterstitialAdLoaded();
    }

    @Override
    public final void showInterstitial() {
        if (tabUrl == null) {
            AdLog.warn("The interstitial has not loaded.");
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, tabUrl).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            AdLog.warn("No activity can show the ad page.", e);
            return;
        }
        shown = true;
        listener.onInterstitialAdOpened();
        listener.onInterstitialAdLeftApplication();
    }

    /** The tab is in front while the app is paused; nothing to pause here. */
    @Override
    public final void onPause() {
        AdLog.debug("Interstitial tab adapter paused.");
    }

    @Override
    public final void onResume() {
        if (shown) {
            shown = false;
            listener.onInterstitialAdClosed();
        }
    }

    @Override
    public final void onDestroy() {
        context = null;
        listener = null;
        tabUrl = null;
        shown = false;
    }
}
