/*
 * Replays a named app event and its value to the app-event listener when dispatched, and skips it
 * if no such listener is set.
 */
package ads;

import android.os.RemoteException;

final class AppEvent implements AdEvent {
  private final String name;
  private final String value;

  AppEvent(String name, String value) {
    this.name = name;
    this.value = value;
  }

  @Override
  public final void dispatch(ListenerSet listeners) throws RemoteException {
    if (listeners.appEventListener != null) {
      listeners.appEventListener.onAppEvent(name, value);
    }
  }
}
