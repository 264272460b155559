/*
 * Binder stub whose asInterface turns a raw binder into an InAppPurchaseManager.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;

public final class InAppPurchaseManagerStub extends BinderStub implements InAppPurchaseManager {
    public static InAppPurchaseManager asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder in this process returns its local object directly; only a remote one gets a
        // proxy, and null yields null.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseManager");
        if (queryLocalInterface instanceof InAppPurchaseManager) {
            return (InAppPurchaseManager) queryLocalInterface;
        }
        return new InAppPurchaseManagerProxy(iBinder);
    }

    protected InAppPurchaseManagerStub() {
        super(null);
    }
}
