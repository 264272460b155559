/*
 * Replays a click on the video click listener when dispatched, if one is set.
 */
package ads;

import android.os.RemoteException;

final class VideoClickEvent implements AdEvent {
  @Override
  public final void dispatch(ListenerSet listeners) throws RemoteException {
    if (listeners.videoListener != null) {
      listeners.videoListener.onAdClicked();
    }
  }
}
