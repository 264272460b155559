/*
 * Marker binder interface for ad callbacks; it declares no methods.
 */
package ads;

import android.os.IInterface;

public interface AdCallbackInterface extends IInterface {
}
