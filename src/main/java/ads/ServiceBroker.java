package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the service host's broker, which hands out service binders to clients.
 */
public interface ServiceBroker extends IInterface {

    /** Asks for the service of the request; the answer comes back through the callbacks. */
    void getService(ServiceCallbacks callbacks, ServiceRequest request) throws RemoteException;

    /** Turns the broker's binder into the interface. */
    final class Stub {
        static final String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsServiceBroker";

        private Stub() {}

        public static ServiceBroker asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ServiceBroker) {
                return (ServiceBroker) local;
            }
            return new Proxy(binder);
        }
    }

    /** Client side of a broker in another process. */
    final class Proxy extends BinderProxyBase implements ServiceBroker {
        Proxy(IBinder binder) {
            super(binder, Stub.DESCRIPTOR);
        }

        @Override
        public final void getService(ServiceCallbacks callbacks, ServiceRequest request)
                throws RemoteException {
            Parcel data = obtainRequestParcel();
            ParcelUtils.writeStrongInterface(data, callbacks);
            ParcelUtils.writeParcelable(data, request);
            transactOneWay(46, data);
        }
    }
}
