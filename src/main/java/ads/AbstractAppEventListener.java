/*
 * Decodes the single app event transaction, code 1, into onAppEvent with two strings read in
 * parameter order, and replies with only a success header; any other code returns false,
 * unhandled.
 */
package ads;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub that turns code 1 into onAppEvent(name, info).
 */
public abstract class AbstractAppEventListener extends BinderStub implements IAppEventListener {
    public AbstractAppEventListener() {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onAppEvent(data.readString(), data.readString());
        reply.writeNoException();
        return true;
    }
}
