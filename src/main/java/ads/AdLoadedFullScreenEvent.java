/*
 * Replays a loaded callback on the full-screen listener, skipping it when none is set.
 */
package ads;

import android.os.RemoteException;

final class AdLoadedFullScreenEvent implements AdEvent {
  @Override
  public final void dispatch(ListenerSet listeners) throws RemoteException {
    if (listeners.fullScreenListener != null) {
      listeners.fullScreenListener.onAdLoaded();
    }
  }
}
