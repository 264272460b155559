/*
 * Dispatches an ad click to the listener set's ad listener, skipping sets that have none.
 */
package ads;

import android.os.RemoteException;

final class AdClickedEvent implements AdEvent {
  @Override
  public final void dispatch(ListenerSet listeners) throws RemoteException {
      if (listeners.adListener != null) {
        listeners.adListener.onAdClicked();
      }
    }
}
