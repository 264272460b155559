/*
 * A binder proxy that sends each video lifecycle callback with transactOneWay on the given
 * IBinder, under the interface descriptor passed to BinderProxyBase. Each call starts from
 * obtainRequestParcel, and only onVideoMute adds data, a boolean. The codes are start 1, end 2,
 * play complete 3, pause 4 and mute 5, and the receiving side must use the same numbering.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class VideoLifecycleCallbacksProxy extends BinderProxyBase implements VideoLifecycleCallbacks
{
  VideoLifecycleCallbacksProxy(IBinder binder)
  {
    super(binder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
  }

  @Override
  public final void onVideoPause()
    throws RemoteException
  {
    transactOneWay(4, obtainRequestParcel());
  }

  @Override
  public final void onVideoStart()
    throws RemoteException
  {
    transactOneWay(1, obtainRequestParcel());
  }

  @Override
  public final void onVideoMute(boolean mute) throws RemoteException {
    Parcel parcel = obtainRequestParcel();
    ParcelUtils.writeBoolean(parcel, mute);
    transactOneWay(5, parcel);
  }

  @Override
  public final void onVideoPlayComplete()
    throws RemoteException
  {
    transactOneWay(3, obtainRequestParcel());
  }

  @Override
  public final void onVideoEnd()
    throws RemoteException
  {
    transactOneWay(2, obtainRequestParcel());
  }
}
