/*
 * Server side of the adapter-creator Binder interface: a subclass supplies createAdapter,
 * supportsAdapter and getVersionInfo. dispatchTransaction maps transaction codes 1 to 3 onto them,
 * reading one string argument and writing the answer to the reply. asInterface gives callers an
 * AdapterCreator for any binder.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An abstract stub that dispatches incoming transactions to an {@link AdapterCreator}
 * implementation.
 *
 * @see AdapterCreator
 */
public abstract class AdapterCreatorStub
    extends BinderStub
    implements AdapterCreator {

  public AdapterCreatorStub() {
    super("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
  }

  /**
   * Converts a Binder to a {@link AdapterCreator} by wrapping it with
   * {@link AdapterCreatorProxy} as appropriate.
   */
  public static AdapterCreator asInterface(IBinder obj) {
    // A null binder maps to a null creator rather than a proxy.
    if (obj == null) {
      return null;
    }

    IInterface iinterface =
        obj.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    // A same-process AdapterCreator is returned as is, avoiding a parcel round trip; any other
    // binder is wrapped.
    return iinterface instanceof AdapterCreator
        ? (AdapterCreator) iinterface
        : new AdapterCreatorProxy(obj);

  }

  @Override
  protected final boolean dispatchTransaction(int code,
                                                      Parcel data, Parcel reply, int flags)
      throws RemoteException {
    IInterface result;

    switch (code) {
      case 1:
        result = createAdapter(data.readString());
        // writeNoException comes before the payload, so the reply starts with the standard
        // exception header that a Binder reply carries.
        reply.writeNoException();
        ParcelUtils.writeInterface(reply, result);
        return true;
      case 2:
        boolean exists = supportsAdapter(data.readString());
        reply.writeNoException();
        ParcelUtils.writeBoolean(reply, exists);
        return true;
      case 3:
        result = getVersionInfo(data.readString());
        reply.writeNoException();
        ParcelUtils.writeInterface(reply, result);
        return true;
      // Returning false tells the Binder layer that this code was not handled here.
      default:
        return false;
    }
  }
}
