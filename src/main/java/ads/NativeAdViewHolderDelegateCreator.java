package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote creator of the delegate behind a native ad view holder; gives the delegate's binder.
 */
public interface NativeAdViewHolderDelegateCreator extends IInterface {
    IBinder newNativeAdViewHolderDelegate(ObjectWrapper rootView, ObjectWrapper clickViews, ObjectWrapper nonClickViews, int clientVersion) throws RemoteException;
}
