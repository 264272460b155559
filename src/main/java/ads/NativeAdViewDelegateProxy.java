/*
 * Client side of the view-delegate interface. Setters and destroy are sent with transactOneWay and
 * do not wait for a result. getAsset waits for a reply and reads a wrapper binder from it. Codes 1
 * to 6 and the order in which arguments are written must match NativeAdViewDelegateStub, which
 * reads them back in that order.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeAdViewDelegateProxy extends BinderProxyBase implements NativeAdViewDelegate {
  NativeAdViewDelegateProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
  }

  @Override
  public final void destroy() throws RemoteException {
    Parcel request = obtainRequestParcel();
    transactOneWay(4, request);
  }

  @Override
  public final ObjectWrapper getAsset(String key) {
    Parcel request = obtainRequestParcel();
    // The key is the only argument for code 2 and is read first by the stub.
    request.writeString(key);
    Parcel reply = transactForReply(2, request);
    ObjectWrapper result = ObjectWrapper.ObjectWrapperFactory.asInterface(reply.readStrongBinder());
    reply.recycle();
    return result;
  }

  @Override
  public final void setAsset(String key, ObjectWrapper wrapper) throws RemoteException {
    Parcel request = obtainRequestParcel();
    // Key first, then wrapper; the stub reads the string before the binder.
    request.writeString(key);
    ParcelUtils.writeObjectWrapper(request, wrapper);
    transactOneWay(1, request);
  }

  @Override
  public final void setView(ObjectWrapper wrapper) throws RemoteException {
    Parcel request = obtainRequestParcel();
    ParcelUtils.writeObjectWrapper(request, wrapper);
    transactOneWay(3, request);
  }

  @Override
  public final void setViewWithIndex(ObjectWrapper wrapper, int index) throws RemoteException {
    Parcel request = obtainRequestParcel();
    ParcelUtils.writeObjectWrapper(request, wrapper);
    // The index follows the wrapper, matching the stub's readInt after readStrongBinder.
    request.writeInt(index);
    transactOneWay(5, request);
  }

  @Override
  public final void setOverlayView(ObjectWrapper wrapper) throws RemoteException {
    Parcel request = obtainRequestParcel();
    ParcelUtils.writeObjectWrapper(request, wrapper);
    transactOneWay(6, request);
  }
}
