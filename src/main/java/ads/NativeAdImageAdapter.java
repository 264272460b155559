/*
 * Reads a NativeAdImage's drawable, URI and scale once, at construction, and serves those stored
 * values through the NativeAd.NativeAdImage getters.
 */
package ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

@KeepAnnotation
public final class NativeAdImageAdapter extends NativeAd.NativeAdImage {
  private final Drawable drawable;
  private final double scale;
  private final Uri uri;
  private final NativeAdImage image;

  public NativeAdImageAdapter(NativeAdImage image) {
    this.image = image;
    Drawable drawable = null;
    // Each value is fetched in its own try, so a failed call leaves only that value at its default
    // and the other values are still read.
    try {
      // The interface declares no checked exception; this keeps the RemoteException handler valid.
      if (false) {
        throw (RemoteException) null;
      }
      ObjectWrapper imageObject = this.image.getImageObject();
      if (imageObject != null) {
        // The unwrapped object is cast to Drawable; a null wrapper leaves the drawable null.
        drawable = ((Drawable) ObjectWrappers.unwrap(imageObject));
      }
    } catch (RemoteException e) {
      AdLog.error("", e);
    }
    this.drawable = drawable;
    Uri uri = null;
    try {
      if (false) {
        throw (RemoteException) null;
      }
      uri = this.image.getUri();
    } catch (RemoteException e) {
      AdLog.error("", e);
    }
    this.uri = uri;
    // Scale defaults to 1.0, so a failing getScale call makes getScale() here return 1.0 rather
    // than 0.
    double scale = 1.0;
    try {
      if (false) {
        throw (RemoteException) null;
      }
      scale = this.image.getScale();
    } catch (RemoteException e) {
      AdLog.error("", e);
    }
    this.scale = scale;
  }

  @Override
  public final Drawable getDrawable() {
    return drawable;
  }

  @Override
  public final double getScale() {
    return scale;
  }

  @Override
  public final Uri getUri() {
    return uri;
  }
}
