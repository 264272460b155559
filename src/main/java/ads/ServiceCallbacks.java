/*
 * Declares the callbacks a broker uses to answer a service request, and a Stub that receives them
 * over Binder. Stub reads each transaction's arguments in parameter order, a status code first and
 * then a binder and a Bundle or ConnectionInfo where the method takes one, and calls the matching
 * method. Handled codes get an empty no-exception reply, and other codes return false.
 */
package ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callbacks through which the broker answers a service request.
 */
public interface ServiceCallbacks extends IInterface {

    void onPostInitComplete(int statusCode, IBinder binder, Bundle extras) throws RemoteException;

    void onAccountValidationComplete(int statusCode, Bundle extras) throws RemoteException;

    void onPostInitCompleteWithConnectionInfo(int statusCode, IBinder binder,
            ConnectionInfo connectionInfo) throws RemoteException;

    /** Receiving side: routes the broker's calls to the callback methods. */
    abstract class Stub extends BinderStub implements ServiceCallbacks {
        protected Stub() {
            super("com.google.android.gms.common.internal.IGmsCallbacks");
        }

        @Override
        protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Codes 1 to 3 follow the three methods in declared order, and the read order must
            // match the sender's write order, or later arguments are read from the wrong place in
            // the parcel.
            switch (code) {
                case 1:
                    onPostInitComplete(data.readInt(), data.readStrongBinder(),
                            ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    break;
                case 2:
                    onAccountValidationComplete(data.readInt(),
                            ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    break;
                case 3:
                    onPostInitCompleteWithConnectionInfo(data.readInt(), data.readStrongBinder(),
                            ParcelUtils.readParcelable(data, ConnectionInfo.CREATOR));
                    break;
                default:
                    return false;
            }
            reply.writeNoException();
            return true;
        }
    }
}
