package ads;

import android.content.Context;
import android.os.DeadObjectException;

/**
 * Looks up the stored copy of a URL in the remote cache service of the ad service host. The
 * service is connected once, when the SDK is initialized; until it is connected, or when the
 * connection fails, every lookup finds nothing, which lets the web view load the URL itself.
 */
@KeepAnnotation
public final class RemoteCacheClient implements ConnectionClient.ConnectionListener, ConnectionClient.OnConnectedListener {
    private final Object lock = new Object();
    /** The connection, made by the first connect. */
    private CacheServiceClient client;
    /** The bound cache service; null while not connected. */
    private CacheService service;

    /** Starts the connection to the cache service; later calls keep the first connection. */
    final void connect(Context context) {
        synchronized (lock) {
            if (client != null) {
                return;
            }
            client = new CacheServiceClient(context, AdGlobals.getLooper(), this, this);
            client.connect();
        }
    }

    @Override
    public final void onConnected() {
        synchronized (lock) {
            try {
                service = client.getService();
            } catch (DeadObjectException e) {
                AdLog.logError("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final void onConnectionSuspended() {
        synchronized (lock) {
            service = null;
        }
    }

    @Override
    public final void onConnectionFailed() {
        AdLog.warn("The cache service is unavailable.");
        synchronized (lock) {
            service = null;
        }
    }

    /** The cached response for the request, or null when nothing is cached or the lookup fails. */
    public final CacheResponse getResponse(CacheRequest request) {
        CacheService boundService;
        synchronized (lock) {
            boundService = service;
        }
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
