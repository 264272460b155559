/*
 * Replays a loaded callback on the general ad listener, skipping it when none is set.
 */
package ads;

import android.os.RemoteException;

final class AdLoadedEvent implements AdEvent {
  @Override
  public final void dispatch(ListenerSet listeners) throws RemoteException {
    if (listeners.adListener != null) {
      listeners.adListener.onAdLoaded();
    }
  }
}
