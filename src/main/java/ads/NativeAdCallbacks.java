package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callbacks for attaching a native ad engine to a view holder and releasing it.
 */
public interface NativeAdCallbacks extends IInterface {
  /**
   * attachView swaps in a new engine, release drops it, and detachView needs an engine attached.
   */
  void attachView(ObjectWrapper objectWrapper) throws RemoteException;

  void release() throws RemoteException;

  void detachView(ObjectWrapper objectWrapper) throws RemoteException;
}
