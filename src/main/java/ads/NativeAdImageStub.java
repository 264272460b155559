/*
 * Server side of the image interface: dispatchTransaction calls the subclass getter for code 1, 2
 * or 3 and writes the no-exception header followed by the value, in the form NativeAdImageProxy
 * reads it. asInterface turns a binder into a NativeAdImage.
 */
package ads;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class NativeAdImageStub extends BinderStub implements NativeAdImage {
  public NativeAdImageStub() {
    super("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
  }

  @Override
  protected final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int flags) {
    switch (transactionCode) {
      // Unknown codes return false without writing to the reply.
      default:
        return false;
      case 1:
        ObjectWrapper imageObject = getImageObject();
        reply.writeNoException();
        ParcelUtils.writeObjectWrapper(reply, imageObject);
        break;
      case 2:
        Uri uri = getUri();
        reply.writeNoException();
        ParcelUtils.writeUri(reply, uri);
        break;
      case 3:
        double scale = getScale();
        reply.writeNoException();
        reply.writeDouble(scale);
        break;
    }
    return true;
  }

  /**
   * A null binder yields null; a same-process binder yields its local implementation, and any
   * other is wrapped in a NativeAdImageProxy.
   */
  public static NativeAdImage asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    if (iinterface instanceof NativeAdImage) {
      return ((NativeAdImage) iinterface);
    } else {
      return new NativeAdImageProxy(binder);
    }
  }
}
