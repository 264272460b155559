/*
 * Binder interface for a remote delegate that takes a native ad's view, an indexed view, an
 * overlay view and keyed asset wrappers, returns assets by key, and can be destroyed.
 */
package ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface NativeAdViewDelegate extends IInterface {
  void destroy() throws RemoteException;

  ObjectWrapper getAsset(String paramString);

  void setAsset(String paramString, ObjectWrapper paramIObjectWrapper) throws RemoteException;

  void setView(ObjectWrapper paramIObjectWrapper) throws RemoteException;

  void setViewWithIndex(ObjectWrapper paramIObjectWrapper, int paramInt) throws RemoteException;

  void setOverlayView(ObjectWrapper paramIObjectWrapper) throws RemoteException;
}
