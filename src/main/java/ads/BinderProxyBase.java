package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy-side helper for AIDL-style interfaces (see {@link ClearcutProxy}
 * and the stub base {@link ClearcutStub}).
 * <p>
 * Subclasses never manage the {@link Parcel} lifecycle themselves — they
 * call the {@link #obtainRequestParcel()} / {@link #transactForReply} /
 * {@link #transactOneWay} primitives and let this base recycle parcels.
 */
public class BinderProxyBase implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected BinderProxyBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * Fire a reply-expecting transaction. Closes {@code data} in a
     * finally clause. Returns the reply parcel; caller MUST close it
     * with {@code reply.recycle()}.
     */
    protected final Parcel transactForReply(int code, Parcel data) {
        try {
            // The reply parcel is obtained inside the outer try, so any failure reaches rethrow.
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(code, data, reply, 0);
                // Turns an exception written by the remote side into a thrown one before the reply
                // is handed back.
                reply.readException();
            } catch (RemoteException | RuntimeException e) {
                // On failure the caller never receives the reply, so it is recycled here.
                reply.recycle();
                throw e;
            } finally {
                // The request parcel is recycled on both the success and failure paths.
                data.recycle();
            }
            return reply;
        } catch (Throwable thrown) {
            // Checked RemoteException escapes without this method having to declare it.
            throw rethrow(thrown);
        }
    }

    /** Returns the binder this proxy talks to. */
    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * Transaction whose reply is only checked for an exception. Both
     * {@code data} and the reply parcel are closed in the finally clause;
     * exceptions propagate after cleanup.
     */
    protected final void transactOneWay(int code, Parcel data) throws RemoteException {
        // Both parcels are recycled in the finally block, so callers must not reuse data after
        // this call.
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Get a fresh {@link Parcel} pre-stamped with this IBinder's
     * interface descriptor. Every transaction starts by writing the
     * interface token so the remote {@code Stub.onTransact} knows which
     * service to dispatch to.
     */
    protected final Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        // Must come first in the parcel: the stub's enforceInterface reads it before any
        // arguments.
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /** Rethrows any throwable, including checked ones such as
     *  {@link RemoteException}, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing a checked exception. The
        // declared return value is never actually produced.
        throw (T) thrown;
    }
}
