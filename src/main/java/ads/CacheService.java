package ads;

import android.os.IInterface;

/**
 * Remote interface for fetching cached responses.
 */
public interface CacheService extends IInterface {
    /**
     * Fetches the cached response for the given request.
     */
    CacheResponse fetch(CacheRequest request);
}
