/*
 * Adapts a binder-backed app-install ad to the NativeAppInstallAdBase API. The constructor takes
 * one snapshot of the images, main image and attribution info from the delegate, and later getters
 * return those objects. Text, icon, star rating and video controller are read from the delegate on
 * every call. Each delegate call is wrapped to catch RemoteException, log it and fall back to
 * null, so a failed field comes back empty instead of throwing.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

@AdsInternal
public final class NativeAppInstallAdWrapper extends NativeAppInstallAdBase {
    /**
     * getImages hands out this list itself rather than a copy; only the constructor adds to it.
     */
    private final List<NativeAd.NativeAdImage> images = new ArrayList<>();
    /**
     * One controller object, reused across calls; getVideoController updates it in place.
     */
    private final VideoController videoController = new VideoController();
    private final NativeAppInstallAd delegate;
    /**
     * Null when the delegate reports no main image or the lookup failed.
     */
    private final NativeAdImageAdapter mainImage;
    /**
     * Set once in the constructor; null when the delegate has none or the call failed.
     */
    private final NativeAd.NativeAdAttribution attributionInfo;

    public NativeAppInstallAdWrapper(NativeAppInstallAd nativeAppInstallAd) {
        this.delegate = nativeAppInstallAd;
        NativeAdWrapper attribution = null;
        try {
            // The interface getters declare no RemoteException; this keeps the catch legal.
            if (false) {
                throw (RemoteException) null;
            }
            // Only IBinder elements that resolve to an image are kept. For example, a list of
            // [binder, string, binder] ends with two adapters.
            List images = this.delegate.getImages();
            if (images != null) {
                for (Object image : images) {
                    NativeAdImage nativeAdImage;
                    if (image instanceof IBinder) {
                        IBinder binder = (IBinder) image;
                        if (binder != null) {
                            // A same-process image object is used directly; any other binder is
                            // wrapped in a proxy.
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                            if (localInterface instanceof NativeAdImage) {
                                nativeAdImage = (NativeAdImage) localInterface;
                            } else {
                                nativeAdImage = new NativeAdImageProxy(binder);
                            }
                        } else {
                            nativeAdImage = null;
                        }
                    } else {
                        nativeAdImage = null;
                    }
                    if (nativeAdImage != null) {
                        this.images.add(new NativeAdImageAdapter(nativeAdImage));
                    }
                }
            }
        } catch (RemoteException e) {
            // A failure part-way through keeps the adapters already added, so the list may be
            // partial or empty.
            AdLog.warn("", e);
        }
        NativeAdImageAdapter mainImageAdapter;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The delegate already resolves the binder, so only a null check is needed here.
            NativeAdImage image = this.delegate.getMainImage();
            if (image != null) {
                mainImageAdapter = new NativeAdImageAdapter(image);
            } else {
                mainImageAdapter = null;
            }
        } catch (RemoteException e) {
            AdLog.warn("", e);
            mainImageAdapter = null;
        }
        this.mainImage = mainImageAdapter;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The delegate is asked twice, once for the null test and once to wrap, so the wrapped
            // info comes from the second call.
            if (this.delegate.getAttributionInfo() != null) {
                attribution = new NativeAdWrapper(this.delegate.getAttributionInfo());
            }
        } catch (RemoteException e) {
            AdLog.warn("", e);
        }
        // Stays null if there was no attribution or the call failed.
        this.attributionInfo = attribution;
    }

    private final ObjectWrapper fetchIcon() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The icon is read from the delegate on each call and is never cached.
            return this.delegate.getIcon();
        } catch (RemoteException e) {
            AdLog.warn("", e);
            return null;
        }
    }

    @Override
    public final CharSequence getBody() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Text getters pass the delegate's String through as a CharSequence, or return null on
            // failure; the other text getters work the same way.
            return this.delegate.getBody();
        } catch (RemoteException e) {
            AdLog.warn("", e);
            return null;
        }
    }

    @Override
    public final CharSequence getCallToAction() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            return this.delegate.getCallToAction();
        } catch (RemoteException e) {
            AdLog.warn("", e);
            return null;
        }
    }

    @Override
    public final CharSequence getAdvertiser() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            return this.delegate.getAdvertiser();
        } catch (RemoteException e) {
            AdLog.warn("", e);
            return null;
        }
    }

    @Override
    public final CharSequence getStore() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            return this.delegate.getStore();
        } catch (RemoteException e) {
            AdLog.warn("", e);
            return null;
        }
    }

    @Override
    public final CharSequence getHeadline() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            return this.delegate.getHeadline();
        } catch (RemoteException e) {
            AdLog.warn("", e);
            return null;
        }
    }

    @Override
    public final VideoController getVideoController() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The delegate is queried twice. When it has no controller, the shared object is left
            // as it was, and the same VideoController is returned either way.
            if (this.delegate.getVideoController() != null) {
                this.videoController.setVideoController(this.delegate.getVideoController());
            }
        } catch (RemoteException e) {
            AdLog.warn("Exception occurred while getting video controller", e);
        }
        return this.videoController;
    }

    @Override
    protected final Object getIcon() {
        // The base class receives the delegate's icon wrapper, typed only as Object.
        return fetchIcon();
    }

    @Override
    public final List<NativeAd.NativeAdImage> getImages() {
        // Returns the constructor's snapshot, not a new remote read.
        return this.images;
    }

    @Override
    public final NativeAd.NativeAdImage getMainImage() {
        return this.mainImage;
    }

    @Override
    public final Double getStarRating() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            double starRating = this.delegate.getStarRating();
            // Exactly -1.0 is returned as null and any other value is boxed; for example 4.5
            // becomes Double 4.5, while -1.0 becomes null.
            if (starRating == -1.0d) {
                return null;
            }
            return Double.valueOf(starRating);
        } catch (RemoteException e) {
            AdLog.warn("", e);
            return null;
        }
    }
}
