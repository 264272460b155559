package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote creator of the delegate behind a native ad view; gives the delegate's binder.
 */
public interface NativeAdViewDelegateCreator extends IInterface {
    IBinder newNativeAdViewDelegate(ObjectWrapper adView, ObjectWrapper overlayFrame, int clientVersion) throws RemoteException;
}
