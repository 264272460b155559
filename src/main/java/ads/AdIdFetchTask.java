/*
 * Reads the advertising id info for a context and hands either that info or the caught failure to
 * the future the caller holds; AdIdFetcher submits it to a background executor.
 */
package ads;

import android.content.Context;

import java.io.IOException;

/**
 * This task fetches the advertising id info and passes it along to the
 * {@link BlockingFuture}.
 */
final class AdIdFetchTask implements Runnable {
    private final Context context;
    private final BlockingFuture result;

    AdIdFetchTask(Context context, BlockingFuture result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            AdvertisingIdProvider.AdvertisingIdInfo advertisingIdInfo = AdvertisingIdProvider.getAdvertisingIdInfo(context);
            result.set(advertisingIdInfo);
        } catch (IOException | IllegalStateException | ConfigLoadException | ConfigCheckException e) {
            // Only the four listed exception types become a failed result; any other exception
            // propagates out of run.
            result.setException(e);
            AdLog.error("Exception while getting advertising Id info", e);
        }
    }
}
