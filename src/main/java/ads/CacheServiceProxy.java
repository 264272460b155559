/*
 * Client-side CacheService that sends a CacheRequest across a binder and decodes the CacheResponse
 * reply.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Binder proxy for the remote {@link CacheService}.
 */
public final class CacheServiceProxy extends BinderProxyBase implements CacheService {
    CacheServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.cache.ICacheService");
    }

    @Override
    public final CacheResponse fetch(CacheRequest request) {
        Parcel requestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(requestParcel, request);
        // Transaction code 1; the reply is decoded with CacheResponse.CREATOR and recycled
        // afterwards.
        Parcel reply = transactForReply(1, requestParcel);
        CacheResponse response = ParcelUtils.readParcelable(reply, CacheResponse.CREATOR);
        reply.recycle();
        return response;
    }
}
