/*
 * Presents a remote UnifiedNativeAdInterface as an AdDataBase with plain getters. The constructor
 * fetches the image list, the icon and the attribution once and caches adapters for them. The text
 * fields, star rating, media view, AdChoices content and video controller are fetched from the
 * delegate on every call. Each RemoteException is logged through AdLog and turned into null or an
 * unchanged result, so callers do not see it.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

@KeepAnnotation
public final class UnifiedNativeAdWrapper extends AdDataBase {
  /**
   * Filled once in the constructor. It stays empty if the remote list is null or the call fails
   * before any image is added.
   */
  private final List<NativeAd.NativeAdImage> images = new ArrayList<>();
  private final NativeAd.NativeAdAttribution attributionInfo;
  private final NativeAdImageAdapter icon;

  private final UnifiedNativeAdInterface nativeAd;
  /**
   * One instance per wrapper, so every getVideoController call returns the same object and only
   * updates its delegate.
   */
  private final VideoController videoController = new VideoController();


  public UnifiedNativeAdWrapper(UnifiedNativeAdInterface delegate) {
    nativeAd = delegate;
    try {
      // Only IBinder elements become images and any other element is dropped, so a list holding
      // two binders and one string yields two adapters.
      List imagesList = delegate.getImagesList();
      if (imagesList != null) {
        for (Object obj : imagesList) {
          NativeAdImage nativeAdImage;

          if (obj instanceof IBinder) {
            IBinder iBinder = (IBinder) obj;

            if (iBinder == null) {
              nativeAdImage = null;
            } else {
              IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");

              if (queryLocalInterface instanceof NativeAdImage) {
                nativeAdImage = (NativeAdImage) queryLocalInterface;
              } else {
                nativeAdImage = new NativeAdImageProxy(iBinder);
              }
            }
          } else {
            nativeAdImage = null;
          }

          if (nativeAdImage != null) {
            images.add(new NativeAdImageAdapter(nativeAdImage));
          }
        }
      }
    } catch (RemoteException e) {
      // A failure partway through keeps the images added before it, and construction continues
      // with the icon.
      AdLog.logError("", e);
    }
    NativeAdImageAdapter nativeAdImageAdapter = null;
    NativeAdImage nativeAdImage;
    try {
      nativeAdImage = delegate.getImage();
    } catch (RemoteException e2) {
      AdLog.logError("", e2);
      nativeAdImage = null;
    }
    // The icon stays null if the remote side returns no image or the call fails.
    if (nativeAdImage != null) {
      nativeAdImageAdapter = new NativeAdImageAdapter(nativeAdImage);
    }
    icon = nativeAdImageAdapter;

    NativeAd.NativeAdAttribution nativeAdWrapper = null;
    try {
      // getAttributionInfo is called twice, once for the null check and once for the value wrapped
      // in NativeAdWrapper. A failure in either call leaves attributionInfo null.
      if (delegate.getAttributionInfo() != null) {
        nativeAdWrapper = new NativeAdWrapper(delegate.getAttributionInfo());
      }
    } catch (RemoteException e3) {
      AdLog.logError("", e3);
    }
    attributionInfo = nativeAdWrapper;
  }

  private final ObjectWrapper getAdChoicesInfoObject() {
    try {
      return nativeAd.getAdChoicesContent();
    } catch (RemoteException e) {
      AdLog.logError("", e);
      return null;
    }
  }

  @Override
  public final NativeAd.NativeAdImage getIcon() {
    return icon;
  }

  @Override
  public final Object getMediaView() {
    Object obj = null;
    try {
      ObjectWrapper mediaContentView = nativeAd.getMediaContentView();
      if (mediaContentView != null) {
        // The wrapper is unwrapped into the underlying view object. A null wrapper or a failed
        // call gives null.
        obj = ObjectWrappers.unwrap(mediaContentView);
      }
    } catch (RemoteException e) {
      AdLog.logError("", e);
    }
    return obj;
  }

  @Override
  public final String getCallToAction() {
    try {
      return nativeAd.getCallToAction();
    } catch (RemoteException e) {
      AdLog.logError("", e);
      return null;
    }
  }

  @Override
  public final String getHeadline() {
    try {
      return nativeAd.getHeadline();
    } catch (RemoteException e) {
      AdLog.logError("", e);
      return null;
    }
  }

  @Override
  public final String getBody() {
    try {
      return nativeAd.getBody();
    } catch (RemoteException e) {
      AdLog.logError("", e);
      return null;
    }
  }

  @Override
  public final String getAdvertiser() {
    try {
      return nativeAd.getAdvertiser();
    } catch (RemoteException e) {
      AdLog.logError("", e);
      return null;
    }
  }

  @Override
  public final String getStore() {
    try {
      return nativeAd.getStore();
    } catch (RemoteException e) {
      AdLog.logError("", e);
      return null;
    }
  }

  @Override
  public final Double getStarRating() {
    try {
      // For example, 4.5 returns Double 4.5, and a RemoteException also returns null.
      double rating = nativeAd.getStarRating();
      // -1 marks a missing rating
      return rating == -1.0d ? null : Double.valueOf(rating);
    } catch (RemoteException e) {
      AdLog.logError("", e);
      return null;
    }
  }

  @Override
  public final String getDescription() {
    try {
      return nativeAd.getDescription();
    } catch (RemoteException e) {
      AdLog.logError("", e);
      return null;
    }
  }

  @Override
  protected final Object getAdChoicesInfo() {
    return getAdChoicesInfoObject();
  }

  @Override
  public final List<NativeAd.NativeAdImage> getImages() {
    // Returns the list cached by the constructor, so later changes on the remote side are not
    // reflected.
    return images;
  }

  @Override
  public final VideoController getVideoController() {
    try {
      // Fetches the controller twice per call. When it is non-null, the shared VideoController is
      // pointed at it; when it is null or the call fails, the controller is returned with its
      // previous state.
      if (nativeAd.getVideoController() != null) {
        videoController.setVideoController(nativeAd.getVideoController());
      }
    } catch (RemoteException exception) {
      AdLog.logError("Exception occurred while getting video controller", exception);
    }
    return videoController;
  }
}
