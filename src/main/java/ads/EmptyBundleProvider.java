/*
 * BundleProvider that answers every call at once with a fresh, empty Bundle.
 */
package ads;

import android.os.Bundle;

@KeepAnnotation
public final class EmptyBundleProvider implements BundleProvider {
    @Override // ads.BundleProvider
    public final AdFuture<Bundle> getBundle() {
        return OptionalValues.of(new Bundle());
    }
}
