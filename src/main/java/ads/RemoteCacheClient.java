package ads;

/**
 * Looks up the stored copy of a URL in the remote cache service of the ad service host. The host
 * is not installed here, so no service is bound and every lookup finds nothing, which lets the
 * web view load the URL itself.
 */
@KeepAnnotation
public final class RemoteCacheClient {
    /** The bound cache service; none without the host. */
    private volatile CacheService service;

    /** The cached response for the request, or null when nothing is cached or the lookup fails. */
    public final CacheResponse getResponse(CacheRequest request) {
        CacheService boundService = service;
        if (boundService == null) {
            return null;
        }
        try {
            return boundService.fetch(request);
        } catch (RuntimeException e) {
            AdLog.logError("#007 Could not call remote method.", e);
            return null;
        }
    }
}
