/*
 * Server side of the view-delegate interface: dispatchTransaction unparcels the arguments for
 * codes 1 to 6 and calls the matching subclass method. asInterface returns a same-process
 * implementation or a NativeAdViewDelegateProxy, and returns null for a null binder.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NativeAdViewDelegateStub extends BinderStub implements NativeAdViewDelegate {
  public NativeAdViewDelegateStub() {
    super("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
  }

  @Override
  protected final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (transactionCode) {
      case 1:
        // Java evaluates arguments left to right, so the string is read before the binder, the
        // order in which the proxy wrote them.
        setAsset(data.readString(), ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()));
        break;
      case 2:
        // Code 2 is the only call with a result; it writes its own header and value and returns
        // before the shared header below.
        ObjectWrapper asset = getAsset(data.readString());
        reply.writeNoException();
        ParcelUtils.writeObjectWrapper(reply, asset);
        return true;
      case 3:
        setView(ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()));
        break;
      case 4:
        destroy();
        break;
      case 5:
        setViewWithIndex(ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()), data.readInt());
        break;
      case 6:
        setOverlayView(ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()));
        break;
      // Unknown codes return false without writing to the reply.
      default:
        return false;
    }
    // Every handled code except 2 ends here with an empty successful reply.
    reply.writeNoException();
    return true;
  }

  public static NativeAdViewDelegate asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    if (iinterface instanceof NativeAdViewDelegate) {
      return ((NativeAdViewDelegate) iinterface);
    } else {
      return new NativeAdViewDelegateProxy(binder);
    }
  }
}
