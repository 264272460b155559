/*
 * Builds an attribution from an AttributionInfo at construction: its text, and each binder in its
 * image list wrapped as a NativeAdImageAdapter.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

@KeepAnnotation
public final class NativeAdWrapper extends NativeAd.NativeAdAttribution {
  private final AttributionInfo attributionInfo;
  private String attributionText;
  private final List<NativeAd.NativeAdImage> images = new ArrayList<>();

  public NativeAdWrapper(AttributionInfo attributionInfo) {
    this.attributionInfo = attributionInfo;
    try {
      // The interface declares no checked exception; this keeps the RemoteException handler valid.
      if (false) {
        throw (RemoteException) null;
      }
      attributionText = this.attributionInfo.getText();
    } catch (RemoteException e) {
      AdLog.error("", e);
      // A failed text call leaves the text empty rather than null.
      attributionText = "";
    }
    try {
      if (false) {
        throw (RemoteException) null;
      }
      // Elements come as plain objects; only binders become images, resolved in-process through
      // the image descriptor or else through a NativeAdImageProxy, and other elements are skipped.
      for (Object image : attributionInfo.getImages()) {
        NativeAdImage imageBinder = null;
        if (image instanceof IBinder) {
          IBinder iBinder = (IBinder) image;
          if (iBinder != null) {
            IInterface iInterface =
                iBinder.queryLocalInterface(
                    "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
            if (iInterface instanceof NativeAdImage) {
              imageBinder = (NativeAdImage) iInterface;
            } else {
              imageBinder = new NativeAdImageProxy(iBinder);
            }
          }
        }
        if (imageBinder != null) {
          // Each adapter reads its image at once; if a call fails part way through the list, the
          // images added before it stay in the list.
          images.add(new NativeAdImageAdapter(imageBinder));
        }
      }
    } catch (RemoteException e) {
      AdLog.error("", e);
    }
  }
}
