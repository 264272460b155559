package ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stub-side helper for AIDL-style interfaces. Subclasses implement
 * {@link #dispatchTransaction} to route specific binder codes to
 * concrete methods; this base class handles the interface-token check
 * and passes codes above the user range to {@link Binder#onTransact}.
 * <p>
 * Extended by {@link ClearcutStub}.
 */
public class BinderStub extends Binder implements IInterface {
    private static InterfaceMarker stubHolder;

    protected BinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Subclass hook: handle the transaction and return {@code true} if
     * it was dispatched, {@code false} otherwise.
     */
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean passThru;
        // 16777215 is 0xFFFFFF, the top of the user transaction range. Codes above it are the
        // framework's own.
        if (code <= 16777215) {
            // Every stub-defined code starts in this range. Enforce the
            // interface token before handing off to subclass dispatch.
            data.enforceInterface(this.getInterfaceDescriptor());
            passThru = false;
        } else {
            // High-code range (ping/shell/dump/etc.) defers straight to
            // the framework.
            passThru = super.onTransact(code, data, reply, flags);
        }
        if (passThru) return true;
        // Codes in the user range always reach dispatchTransaction. Framework codes reach it only
        // when Binder did not handle them.
        return dispatchTransaction(code, data, reply, flags);
    }
}
