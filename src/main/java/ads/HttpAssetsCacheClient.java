/*
 * Binds to the remote HTTP assets cache service and wraps the binder it gets back. A binder from
 * this process with a matching descriptor is used directly; any other goes through
 * HttpAssetsCacheProxy. The interface descriptor also serves as the start-service action.
 */
package ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Connection to the remote HTTP assets cache service.
 */
final class HttpAssetsCacheClient extends ConnectionClient<HttpAssetsCacheInterface> {
    /**
     * Service id passed to the ConnectionClient base constructor.
     */
    private static final int SERVICE_ID = 123;

    HttpAssetsCacheClient(Context context, Looper looper,
                          ConnectionClient.ConnectionListener connectionListener,
                          ConnectionClient.OnConnectedListener failedListener) {
        super(context, looper, SERVICE_ID, connectionListener, failedListener);
    }

    @Override
    public final HttpAssetsCacheInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns an object only when the binder lives in this process under
        // the same descriptor.
        IInterface local = binder.queryLocalInterface(getInterfaceDescriptor());
        return local instanceof HttpAssetsCacheInterface
                ? (HttpAssetsCacheInterface) local : new HttpAssetsCacheProxy(binder);
    }

    @Override
    public final String getStartServiceAction() {
        // Returns the descriptor itself, so changing that string changes the action too.
        return getInterfaceDescriptor();
    }

    @Override
    public final String getInterfaceDescriptor() {
        return "com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService";
    }
}
