/*
 * Supplies no ids: both getters return OptionalValues.of(null) directly, without any lookup.
 */
package ads;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Implementation of IdSupplier which always returns nulls
 */
@ParametersAreNonnullByDefault
@KeepAnnotation
public final class EmptyIdSupplier implements IdSupplier {
    @Override
    public AdFuture<String> getAdId() {
        return OptionalValues.of(null);
    }

    @Override
    public AdFuture<String> getAppSetId() {
        return OptionalValues.of(null);
    }
}
