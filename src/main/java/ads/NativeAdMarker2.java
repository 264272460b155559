/*
 * Marker interface: a binder IInterface type that declares no methods.
 */
package ads;

import android.os.IInterface;

public interface NativeAdMarker2 extends IInterface {}
