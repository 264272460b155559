/*
 * Source of a Bundle delivered asynchronously through an AdFuture.
 */
package ads;

import android.os.Bundle;

public interface BundleProvider {
    AdFuture<Bundle> getBundle();
}
