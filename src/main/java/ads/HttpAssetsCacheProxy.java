/*
 * Client-side binder stub for the cache service. It writes the request into a parcel, runs
 * transaction code 1 and reads a ParcelFileDescriptor back from the reply.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public final class HttpAssetsCacheProxy extends BinderProxyBase
    implements HttpAssetsCacheInterface {
  HttpAssetsCacheProxy(IBinder impl) {
    // The interface descriptor string is passed to the base, and it must match the service side
    // for calls to be accepted.
    super(impl, "com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService");
  }

  @Override
  public final ParcelFileDescriptor getFileDescriptor(StringMapParcelable request)
      throws RemoteException {
    Parcel requestParcel = obtainRequestParcel();
    ParcelUtils.writeParcelable(requestParcel, request);
    Parcel responseParcel = transactForReply(1, requestParcel);
    ParcelFileDescriptor response =
        ParcelUtils.readParcelable(responseParcel, ParcelFileDescriptor.CREATOR);
    // The reply parcel is recycled only after the descriptor has been read out of it.
    responseParcel.recycle();
    return response;
  }
}
