/*
 * Replays a load failure, with the error code captured when it was recorded, to the general ad
 * listener if one is set.
 */
package ads;

import android.os.RemoteException;

final class AdFailedEvent implements AdEvent {
  private final int errorCode;

  AdFailedEvent(int errorCode) {
    this.errorCode = errorCode;
  }

  @Override
  public final void dispatch(ListenerSet listeners) throws RemoteException {
    if (listeners.adListener != null) {
      listeners.adListener.onAdFailedToLoad(errorCode);
    }
  }
}
