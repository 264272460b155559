/*
 * Client side of the image binder interface: each getter sends a request with no arguments, waits
 * for the reply and reads one value. Codes 1 (object), 2 (URI) and 3 (scale) must match
 * NativeAdImageStub.
 */
package ads;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdImageProxy extends BinderProxyBase implements NativeAdImage {
  NativeAdImageProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
  }

  @Override
  public final ObjectWrapper getImageObject() {
    Parcel request = obtainRequestParcel();
    Parcel reply = transactForReply(1, request);
    ObjectWrapper result = ObjectWrapper.ObjectWrapperFactory.asInterface(reply.readStrongBinder());
    // The reply is recycled only after its value has been read.
    reply.recycle();
    return result;
  }

  @Override
  public final double getScale() {
    Parcel request = obtainRequestParcel();
    Parcel reply = transactForReply(3, request);
    double result = reply.readDouble();
    reply.recycle();
    return result;
  }

  @Override
  public final Uri getUri() {
    Parcel request = obtainRequestParcel();
    Parcel reply = transactForReply(2, request);
    // Read through ParcelUtils with Uri.CREATOR, the counterpart of the stub's
    // ParcelUtils.writeUri.
    Uri result = ParcelUtils.readParcelable(reply, Uri.CREATOR);
    reply.recycle();
    return result;
  }
}
