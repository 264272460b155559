/*
 * Binder interface through which the remote side exposes a single int version value.
 */
package ads;

import android.os.IInterface;

public interface MediationResponseMetadata extends IInterface {
    public abstract int getVersion();
}
