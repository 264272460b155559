/*
 * Connects to the remote cache service through the ConnectionClient base. The base takes the
 * service id and listeners, then calls back here for the start action, the interface descriptor
 * and the typed service of the bound binder; the start action and the descriptor are the same
 * string.
 */
package ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Connection to the remote cache service of the ad service host.
 */
final class CacheServiceClient extends ConnectionClient<CacheService> {
    private static final int SERVICE_ID = 123;

    CacheServiceClient(Context context, Looper looper,
                       ConnectionClient.ConnectionListener connectionListener,
                       ConnectionClient.OnConnectedListener failedListener) {
        super(context, looper, SERVICE_ID, connectionListener, failedListener);
    }

    @Override
    public final CacheService createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(getInterfaceDescriptor());
        // A binder from this process already holds the CacheService object and is used directly;
        // any other binder is wrapped in a CacheServiceProxy that sends each call across
        // processes.
        return local instanceof CacheService ? (CacheService) local : new CacheServiceProxy(binder);
    }

    @Override
    public final String getStartServiceAction() {
        return getInterfaceDescriptor();
    }

    @Override
    public final String getInterfaceDescriptor() {
        return "com.google.android.gms.ads.internal.cache.ICacheService";
    }
}
