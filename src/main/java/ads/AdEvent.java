/*
 * One recorded listener callback that can be replayed later against a ListenerSet.
 */
package ads;

import android.os.RemoteException;

interface AdEvent {
  public void dispatch(ListenerSet listeners) throws RemoteException;
}
