package ads;

import android.os.IInterface;

/**
 * Marker binder interface without methods.
 */
public interface NativeAdMarker extends IInterface {}
