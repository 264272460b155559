/*
 * Receives banner, interstitial and native callbacks from a mediation adapter and forwards each to
 * a single MediationAdapterListener. Most callbacks check that they run on the main thread, log an
 * info line, then make the remote call, logging any RemoteException instead of rethrowing it.
 * Native loads store the loaded ad in one of three fields, and these fields decide whether later
 * native click and impression callbacks are forwarded. With a custom template ad stored they
 * always pass; otherwise the stored mapper or mapped ad must have its override flag set.
 */
package ads;

import android.os.RemoteException;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;

@KeepAnnotation
public final class RemoteNativeAdListener implements BannerEventListener, InterstitialEventListener, NativeEventListener {

    /**
     * Every forwarded callback ends in a call on this listener, which is set once in the
     * constructor.
     */
    private final MediationAdapterListener remoteListener;

    /**
     * Set by onCustomTemplateAdLoaded. While non-null, onNativeAdClicked and onAdImpression skip
     * their override checks.
     */
    CustomTemplateAd customTemplateAd;

    /**
     * Each native load sets one of unifiedAdMapper and mappedNativeAd and clears the other to
     * null.
     */
    NativeAdData unifiedAdMapper;

    NativeAdBase mappedNativeAd;

    // Ads mapped by adapters other than AdMob get one shared AdImage, if they accept it.
    private static void attachAdHandlers(MediationNativeAdapter adapter, NativeAdData mapper, NativeAdBase mappedAd) {
        // Ads from the AdMob adapter are returned from untouched.
        if (adapter instanceof AdMobAdapter) {
            return;
        }
        // One VideoController, given a VideoControllerStub, is created per call. It is assigned
        // only where the ad declares support: to mainImage when the mapper has video content, and
        // to adImage when the mapped ad has hasAdImage set. If neither flag is set, the object is
        // discarded.
        VideoController img = new VideoController();
        img.setVideoController(new VideoControllerStub());
        if (mapper != null && mapper.hasVideoContent) {
            mapper.mainImage = img;
        }
        if (mappedAd != null && mappedAd.hasAdImage) {
            mappedAd.adImage = img;
        }
    }

	@Override
    public final void onBannerAdFailedToLoad(int errorCode) {
        // Every adapter callback in this class except onClick starts with this main-thread check.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        // The StringBuilder capacity is only a sizing hint. The logged text is the message
        // followed by the code, so error 3 logs "Adapter called onAdFailedToLoad with error. 3".
        AdLog.info(
            new StringBuilder(String.valueOf("Adapter called onAdFailedToLoad with error. ").length() + 26).
                append("Adapter called onAdFailedToLoad with error. ").append(errorCode).toString());
        try {
            // The error code is passed through unchanged. A RemoteException is logged and
            // swallowed, so the adapter's callback returns normally.
            remoteListener.onAdFailedToLoad(errorCode);
        } catch (RemoteException remoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException);
        }
    }

	@Override
    public final void onBannerAdOpened() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info(new StringBuilder(String.valueOf("Adapter called onAdOpened.").length() + 27).append(
            "Adapter called onAdOpened.").toString());
        try {
            remoteListener.onAdOpened();
        } catch (RemoteException remoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException);
        }
    }
    
    @Override
    public final void onBannerAdClosed() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info(
            new StringBuilder(String.valueOf("Adapter called onAdClosed.").length() + 27).
                append("Adapter called onAdClosed.").toString());
        try {
            remoteListener.onAdClosed();
        } catch (RemoteException remoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException);
        }
    }

	@Override
    public final void onBannerAdLeftApplication() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info(new StringBuilder(String.valueOf("Adapter called onAdLeftApplication.").length() + 
            34).
                append("Adapter called onAdLeftApplication.").toString());
        try {
            remoteListener.onAdLeftApplication();
        } catch (RemoteException remoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException);
        }
    }

	@Override
    public final void onBannerAdLoaded() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info(new StringBuilder(String.valueOf("Adapter called onAdLoaded.").length() + 23).
            append("Adapter called onAdLoaded.").toString());
        try {
            remoteListener.onAdLoaded();
        } catch (RemoteException remoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException);
        }
    }

	@Override
    public final void onBannerAdClicked() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info(
            new StringBuilder(String.valueOf("Adapter called onAdClicked.").length() + 23).
                append("Adapter called onAdClicked.").toString());
        try {
            remoteListener.onAdClicked();
        } catch (RemoteException remoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException);
        }
    }

	@Override
    public final void onAppEvent(String event, String extra) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info(
            new StringBuilder(String.valueOf("Adapter called onAppEvent.").length() + 24).
                append("Adapter called onAppEvent.").toString());
        try {
            remoteListener.onAppEvent(event, extra);
        } catch (RemoteException remoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException);
        }
    }

	@Override
    public final void onInterstitialAdLoaded() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info(
            new StringBuilder(String.valueOf("Adapter called onAdLoaded.").length() + 23).
                append("Adapter called onAdLoaded.").toString());
        try {
            // Uses the same remote onAdLoaded call as the banner and native load callbacks.
            remoteListener.onAdLoaded();
        } catch (RemoteException remoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException);
        }
    }
    
    @Override
    public final void onInterstitialAdFailedToLoad(int errorCode) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        // Unlike the banner variant, this message has no period after "error" and ends with one,
        // e.g. "Adapter called onAdFailedToLoad with error 3.".
        AdLog.info(
            new StringBuilder(String.valueOf("Adapter called onAdFailedToLoad with error ").
                length() + 26).
                    append("Adapter called onAdFailedToLoad with error ").
                        append(errorCode).append(".").toString());
        try {
            remoteListener.onAdFailedToLoad(errorCode);
        } catch (RemoteException remoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException);
        }
    }
    
    @Override
    public final void onInterstitialAdOpened() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info(new StringBuilder(String.valueOf("Adapter called onAdOpened.").length() + 23).
            append("Adapter called onAdOpened.").toString());
        try {
            remoteListener.onAdOpened();
        } catch (RemoteException remoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException);
        }
    }

	@Override
    public final void onInterstitialAdClosed() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info(
            new StringBuilder(String.valueOf("Adapter called onAdClosed.").length() + 27).
                append("Adapter called onAdClosed.").toString());
        try {
            remoteListener.onAdClosed();
        } catch (RemoteException remoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException);
        }
    }

	@Override
    public final void onInterstitialAdLeftApplication() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info(
            new StringBuilder(String.valueOf("Adapter called onAdLeftApplication.").length() + 34).
                append("Adapter called onAdLeftApplication.").toString());
        try {
            remoteListener.onAdLeftApplication();
        } catch (RemoteException remoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException);
        }
    }

	@Override
    public final void onInterstitialAdClicked() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info(
            new StringBuilder(String.valueOf("Adapter called onAdClicked.").length() + 23).
                append("Adapter called onAdClicked.").toString());
        try {
            remoteListener.onAdClicked();
        } catch (RemoteException remoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException);
        }
    }

	@Override
    public final void onNativeAdClicked() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");

        NativeAdBase mappedAd = mappedNativeAd;
        NativeAdData mapper = unifiedAdMapper;
        // Gate for native clicks when no custom template ad is stored. A load that stored no ad at
        // all is logged as an error and dropped. A stored ad whose override click flag is false is
        // logged and dropped. For example, a unified mapper with overrideClickHandling true and no
        // mapped ad passes and reaches onAdClicked, while the same mapper with the flag false
        // stops here.
        if (customTemplateAd == null) {
            if (mappedAd == null && mapper == null) {
                // Logged with no exception, since the native load stored neither a mapper nor a
                // mapped ad.
                AdLog.error("#007 Could not call remote method.", null);
                return;
            } else if ((mapper != null && !mapper.overrideClickHandling) || (mappedAd != null && !mappedAd.getOverrideClickHandling())) {
                AdLog.info("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                return;
            }
        }

        AdLog.info("Adapter called onAdClicked.");
        try {
            // Reached only when a custom template ad is stored or the stored ad allows click
            // forwarding.
            remoteListener.onAdClicked();
        } catch (RemoteException remoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException);
        }
    }

	@Override
    public final void onAdImpression() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        NativeAdBase mappedAd = mappedNativeAd;
        NativeAdData mapper = unifiedAdMapper;
        // Same gate as onNativeAdClicked but using the impression override flags. For example, a
        // mapped ad whose getOverrideImpressionRecording returns false stops here.
        if (customTemplateAd == null) {
            if (mappedAd == null && mapper == null) {
                AdLog.error("#007 Could not call remote method.", null);
                return;
            } else if ((mapper != null && !mapper.overrideImpressionRecording) || (mappedAd != null && !mappedAd.getOverrideImpressionRecording())) {
                AdLog.info("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                return;
            }
        }

        AdLog.info("Adapter called onAdImpression.");
        try {
            remoteListener.onAdImpression();
        } catch (RemoteException remoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException);
        }
    }

	@Override
    public final void onCustomTemplateAdLoaded(CustomTemplateAd templateAd) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info(
            new StringBuilder(String.valueOf("Adapter called onAdLoaded with template id ").
                length() + 41).
                    append("Adapter called onAdLoaded with template id ").
                        append(templateAd.getTemplateId()).toString());
        // Stored before the remote listener is notified, so click and impression callbacks that
        // follow are forwarded without override checks. The native load callbacks do not reset
        // this field.
        customTemplateAd = templateAd;
        // If the remote call fails, customTemplateAd stays set even though the load was never
        // reported.
        try {
            remoteListener.onAdLoaded();
        } catch (RemoteException remoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException);
        }
    }

	@Override
    public final void onClick(CustomTemplateAd templateAd, String assetName) {
        // Only CustomTemplateAdWrapper instances carry the delegate forwarded below. Any other
        // type is logged as a warning and ignored.
        if (!(templateAd instanceof CustomTemplateAdWrapper)) {
            AdLog.warn("Unexpected native custom template ad type.");
            return;
        }

        try {
            remoteListener.onRewarded(((CustomTemplateAdWrapper) templateAd).delegate, assetName);
        } catch (RemoteException remoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException);
        }
    }

	@Override
    public final void onNativeAdLeftApplication() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info(
            new StringBuilder(String.valueOf("Adapter called onAdLeftApplication.").length() + 34).
                append("Adapter called onAdLeftApplication.").toString());
        try {
            remoteListener.onAdLeftApplication();
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

	@Override
    public final void onNativeAdOpened() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info(
            new StringBuilder(String.valueOf("Adapter called onAdOpened.").length() + 23).
                append("Adapter called onAdOpened.").toString());
        try {
            remoteListener.onAdOpened();
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

	@Override
    public final void onNativeAdClosed() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info(
            new StringBuilder(String.valueOf("Adapter called onAdClosed.").length() + 27).
                append("Adapter called onAdClosed.").toString());
        try {
            remoteListener.onAdClosed();
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

	@Override
    public final void onNativeAdFailedToLoad(int errorCode) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info(
            new StringBuilder(String.valueOf("Adapter called onAdFailedToLoad with error ").
                length() + 26).
                    append("Adapter called onAdFailedToLoad with error ").
                        append(errorCode).append(".").toString());
        try {
            remoteListener.onAdFailedToLoad(errorCode);
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

	@Override
    public final void onNativeAdLoaded(MediationNativeAdapter adapter, NativeAdBase mappedAd) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info("Adapter called onAdLoaded.");
        // The mapped ad replaces any unified mapper. Both fields are set before attachAdHandlers
        // runs, so it sees a null mapper and only the mapped ad can receive the VideoController.
        this.mappedNativeAd = mappedAd;
        this.unifiedAdMapper = null;
        attachAdHandlers(adapter, this.unifiedAdMapper, this.mappedNativeAd);
        try {
            // The load is reported only after the ad is stored and handlers are attached, so later
            // callbacks find the new state.
            remoteListener.onAdLoaded();
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

	@Override
    public final void onUnifiedAdLoaded(MediationNativeAdapter adapter, NativeAdData mapper) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info("Adapter called onAdLoaded.");
        // Mirrors onNativeAdLoaded: the unified mapper replaces any mapped ad, so later click and
        // impression checks use only the mapper's override flags.
        this.unifiedAdMapper = mapper;
        this.mappedNativeAd = null;
        attachAdHandlers(adapter, this.unifiedAdMapper, this.mappedNativeAd);
        try {
            remoteListener.onAdLoaded();
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * The listener is kept for the lifetime of this object, and every remote call goes through it.
     */
    public RemoteNativeAdListener(MediationAdapterListener listener) {
        remoteListener = listener;
    }
}
