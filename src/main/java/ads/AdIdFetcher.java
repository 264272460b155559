package ads;

import android.content.Context;

/**
 * Fetches the AdId either from a fixed value or in the background.
 */
@KeepAnnotation
public final class AdIdFetcher implements AdIdService {
    @Override
    public AdFuture<String> getFixedId(String fixedAdId) {
        return OptionalValues.of(fixedAdId);
    }

    @Override
    public AdFuture<AdvertisingIdProvider.AdvertisingIdInfo> fetchAdId(Context context) {
        BlockingFuture<AdvertisingIdProvider.AdvertisingIdInfo> future = new BlockingFuture<>();

        // Initialization happens before the check, even when no fetch follows.
        MobileAds.getUtils();
        // Where the AdId can't be fetched, the future completes at once without one.
        if (AdIdUtils.canFetchAdId(context)) {
            AdExecutors.submit(new AdIdFetchTask(context, future));
        } else {
            future.set(null);
        }

        return future;
    }
}
