/*
 * Runs one queued event against the listeners on the handler's thread. A RemoteException is logged
 * and swallowed, so the remaining posted events still run.
 */
package ads;

import android.os.RemoteException;

final class EventRunnable implements Runnable {
  private final AdEvent event;
  private final ListenerSet listeners;

  EventRunnable(AdEvent event, ListenerSet listeners) {
    this.event = event;
    this.listeners = listeners;
  }

  @Override
  public final void run() {
    try {
      event.dispatch(listeners);
    } catch (RemoteException e) {
      AdLog.e("Could not propagate interstitial ad event.", e);
    }
  }
}
