package ads;

import android.os.IBinder;

/**
 * Client-side proxy of a purchase manager in another process; the interface has no calls.
 */
final class InAppPurchaseManagerProxy extends BinderProxyBase implements InAppPurchaseManager {
    InAppPurchaseManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseManager");
    }
}
