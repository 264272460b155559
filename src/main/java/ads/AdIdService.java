package ads;

import android.content.Context;

/**
 * Defines functions to fetch the AdId from a fixed value or a provider.
 */
public interface AdIdService {

    /**
     * Returns the preset fixed value wrapped in a future.
     */
    AdFuture<String> getFixedId(String fixedAdId);

    /**
     * Fetches the advertising id info.
     */
    AdFuture<AdvertisingIdProvider.AdvertisingIdInfo> fetchAdId(Context context);

}
