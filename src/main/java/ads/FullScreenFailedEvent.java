/*
 * Replays a full-screen load failure with its saved error code, and does nothing if no full-screen
 * listener is set.
 */
package ads;

import android.os.RemoteException;

final class FullScreenFailedEvent implements AdEvent {
  private final int errorCode;

  FullScreenFailedEvent(int errorCode) {
    this.errorCode = errorCode;
  }

  @Override
  public final void dispatch(ListenerSet listeners) throws RemoteException {
      if (listeners.fullScreenListener != null) {
        listeners.fullScreenListener.onAdFailedToLoad(errorCode);
      }
    }
}
