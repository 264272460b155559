package com.google.android.gms.ads.mediation;

import android.content.Context;

import ads.LifecycleCallbacks;
import ads.NativeEventListener;
import ads.ParcelableAdRequest;
import ads.ParcelableConfig;

import java.util.List;

/**
 * Adapter of an ad network that serves native ads; it reports the ad it mapped to the listener.
 */
public interface MediationNativeAdapter extends LifecycleCallbacks {
    /**
     * Requests a native ad. serverParameters is the network's JSON from the ad response;
     * adTypes names the native formats the app accepts.
     */
    void requestNativeAd(Context context, NativeEventListener listener, String serverParameters,
                         ParcelableAdRequest request, ParcelableConfig nativeAdOptions, List<String> adTypes);
}
