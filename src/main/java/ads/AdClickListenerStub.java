/*
 * Receives binder transactions for the click listener and turns them into calls on the abstract
 * onAdClicked that subclasses implement.
 */
package ads;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdClickListenerStub extends BinderStub implements AdClickListener {
    public AdClickListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only code 1 is handled; any other code returns false without touching the reply, so it
        // is treated as unhandled.
        if (code != 1) {
            return false;
        }
        onAdClicked();
        // onAdClicked returns nothing, so the reply carries only the success header.
        reply.writeNoException();
        return true;
    }
}
