package ads;

import android.os.IInterface;

/**
 * Marker binder interface for the purchase manager.
 */
public interface InAppPurchaseManager extends IInterface {
}
