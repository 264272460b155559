/*
 * Bundles what an overlay should show (an intent, a URL or HTML with a base URL, or an existing ad
 * web view) together with the ad's listeners, the orientation and the overlay settings, and
 * flattens it into a Parcel. Each public constructor covers one case and forwards to the private
 * constructor, passing null, false or -1 for the fields that case does not use. writeToParcel
 * writes plain values and parcelables directly, and turns each listener and the web view into a
 * binder through binderOf, so an absent one is written as a null binder.
 */
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;
import android.os.Parcel;

import ads.AbstractSafeParcelable;
import ads.AccountState;
import ads.AdEventListener;
import ads.AdWebView;
import ads.AppEventHandler;
import ads.KeepAnnotation;
import ads.LifecycleListener;
import ads.OverlayCallback;
import ads.OverlayConfigParcel;
import ads.OverlayInfo;
import ads.ParcelWriter;
import ads.ObjectWrappers;
import ads.VideoCallback;

/**
 * What the ad overlay activity shows and whom it reports to: an intent to open (V), a URL or
 * HTML with its base URL (LPT6, baseUrl), or the ad's own web view, with the listeners of the ad,
 * the orientation and the overlay settings. Listeners travel as binders.
 */
@KeepAnnotation
public final class AdOverlayInfoParcel extends AbstractSafeParcelable {
    /** The intent this overlay opens, or null. */
    public final OverlayInfo V;
    /** The URL (or HTML) the overlay loads, or null. */
    public final String LPT6;
    /**
     * Base URL for the HTML held in LPT6; only the HTML constructor sets it, and every other
     * constructor leaves it null.
     */
    public final String baseUrl;
    /**
     * writeToParcel sends this and the other listeners below, along with the web view, as binders
     * rather than as the objects themselves.
     */
    public final VideoCallback clickHandler;
    public final LifecycleListener lifecycleListener;
    public final OverlayCallback overlayCallback;
    public final AdEventListener adMetadataListener;
    public final AppEventHandler appEventListener;
    public final AdWebView webView;
    /**
     * The intent and interstitial constructors force this to false; the web view and URL
     * constructors pass the caller's value.
     */
    public final boolean customClose;
    /**
     * The intent constructor sets -1; every other constructor passes the caller's orientation
     * through.
     */
    public final int orientation;
    public final AccountState settings;
    /**
     * Set only by the interstitial constructor, together with config; null in every other case.
     */
    public final String requestId;
    public final OverlayConfigParcel config;

    /**
     * The single place that assigns the fields. Its parameter order (metadata listener, app event
     * listener, overlay callback, web view) differs from both the declaration order and the parcel
     * ids, so the public constructors must pass arguments in exactly this order.
     */
    private AdOverlayInfoParcel(OverlayInfo info, VideoCallback clickHandler, LifecycleListener lifecycleListener,
                                AdEventListener adMetadataListener, AppEventHandler appEventListener,
                                OverlayCallback overlayCallback, AdWebView webView, boolean customClose,
                                int orientation, String url, String baseUrl, AccountState settings,
                                String requestId, OverlayConfigParcel config) {
        this.V = info;
        this.clickHandler = clickHandler;
        this.lifecycleListener = lifecycleListener;
        this.adMetadataListener = adMetadataListener;
        this.appEventListener = appEventListener;
        this.overlayCallback = overlayCallback;
        this.webView = webView;
        this.customClose = customClose;
        this.orientation = orientation;
        // Holds either a URL or HTML, depending on which public constructor called; baseUrl is
        // non-null only in the HTML case.
        this.LPT6 = url;
        this.baseUrl = baseUrl;
        this.settings = settings;
        this.requestId = requestId;
        this.config = config;
    }

    /** Opens an intent. */
    public AdOverlayInfoParcel(OverlayInfo info, VideoCallback clickHandler, LifecycleListener lifecycleListener,
                               OverlayCallback overlayCallback, AccountState settings) {
        // Intent case: no web view, no URL or HTML, customClose false and orientation -1.
        this(info, clickHandler, lifecycleListener, null, null, overlayCallback, null, false, -1, null, null,
                settings, null, null);
    }

    /** Shows the ad's web view itself, expanded. */
    public AdOverlayInfoParcel(VideoCallback clickHandler, LifecycleListener lifecycleListener,
                               OverlayCallback overlayCallback, AdWebView webView, boolean customClose,
                               int orientation, AccountState settings) {
        // No URL or HTML is given, so the overlay shows the passed web view itself.
        this(null, clickHandler, lifecycleListener, null, null, overlayCallback, webView, customClose, orientation,
                null, null, settings, null, null);
    }

    /** Loads a URL in a new web view of the overlay. */
    public AdOverlayInfoParcel(VideoCallback clickHandler, LifecycleListener lifecycleListener,
                               AdEventListener adMetadataListener, AppEventHandler appEventListener,
                               OverlayCallback overlayCallback, AdWebView webView, boolean customClose,
                               int orientation, String url, AccountState settings) {
        // The URL goes into LPT6 and baseUrl stays null, which is what separates this case from
        // the HTML one.
        this(null, clickHandler, lifecycleListener, adMetadataListener, appEventListener, overlayCallback, webView,
                customClose, orientation, url, null, settings, null, null);
    }

    /** Loads HTML with a base URL in a new web view of the overlay. */
    public AdOverlayInfoParcel(VideoCallback clickHandler, LifecycleListener lifecycleListener,
                               AdEventListener adMetadataListener, AppEventHandler appEventListener,
                               OverlayCallback overlayCallback, AdWebView webView, boolean customClose,
                               int orientation, String html, String baseUrl, AccountState settings) {
        // Same as the URL case, except that LPT6 holds HTML and baseUrl is set.
        this(null, clickHandler, lifecycleListener, adMetadataListener, appEventListener, overlayCallback, webView,
                customClose, orientation, html, baseUrl, settings, null, null);
    }

    /** Shows an interstitial in the overlay, with its request id and overlay settings. */
    public AdOverlayInfoParcel(VideoCallback clickHandler, LifecycleListener lifecycleListener,
                               OverlayCallback overlayCallback, AdWebView webView, int orientation,
                               AccountState settings, String requestId, OverlayConfigParcel config) {
        // The only constructor that sets requestId and config; customClose is fixed to false.
        this(null, clickHandler, lifecycleListener, null, null, overlayCallback, webView, false, orientation, null,
                null, settings, requestId, config);
    }

    /**
     * Wraps the object and returns its binder. Null stays null, so an absent listener is written
     * as a null binder instead of as a wrapper around null.
     */
    private static IBinder binderOf(Object listener) {
        return listener == null ? null : ObjectWrappers.wrap(listener).asBinder();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens the object header; the position it returns must be handed to finishObjectHeader
        // after the last field.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field ids follow the writer's numbering rather than the declaration order. For example,
        // the web view is id 5, the overlay callback id 10 and the metadata listener id 13.
        ParcelWriter.writeParcelable(parcel, 2, this.V, flags);
        ParcelWriter.writeIBinder(parcel, 3, binderOf(this.clickHandler));
        ParcelWriter.writeIBinder(parcel, 4, binderOf(this.lifecycleListener));
        ParcelWriter.writeIBinder(parcel, 5, binderOf(this.webView));
        ParcelWriter.writeIBinder(parcel, 6, binderOf(this.appEventListener));
        ParcelWriter.writeString(parcel, 7, this.LPT6);
        ParcelWriter.writeBoolean(parcel, 8, this.customClose);
        ParcelWriter.writeString(parcel, 9, this.baseUrl);
        ParcelWriter.writeIBinder(parcel, 10, binderOf(this.overlayCallback));
        ParcelWriter.writeInt(parcel, 11, this.orientation);
        ParcelWriter.writeParcelable(parcel, 12, this.settings, flags);
        ParcelWriter.writeIBinder(parcel, 13, binderOf(this.adMetadataListener));
        ParcelWriter.writeString(parcel, 14, this.requestId);
        ParcelWriter.writeParcelable(parcel, 15, this.config, flags);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
