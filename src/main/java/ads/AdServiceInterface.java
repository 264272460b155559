/*
 * Marker binder interface for the ad service, with no methods declared.
 */
package ads;

import android.os.IInterface;

public interface AdServiceInterface extends IInterface {
}
