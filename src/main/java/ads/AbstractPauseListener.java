/*
 * Subclasses implement onPause, which runs when transaction code 1 arrives; the call takes no
 * arguments and the reply carries only a success header, while other codes are left unhandled.
 */
package ads;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub that turns code 1 into onPause().
 */
public abstract class AbstractPauseListener extends BinderStub {
    public AbstractPauseListener() {
        super("com.google.android.gms.ads.internal.client.IPauseListener");
    }

    public abstract void onPause() throws RemoteException;

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onPause();
        reply.writeNoException();
        return true;
    }
}
