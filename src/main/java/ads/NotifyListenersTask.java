/*
 * Task whose load calls onSettingsChanged with the one shared bundle on each listener in the
 * owner's set. It iterates a snapshot of that copy-on-write set.
 */
package ads;

import android.os.Bundle;

final class NotifyListenersTask extends ListenerTaskBase {

  private final AdSharedPreferenceManager owner;
  private final Bundle bundle;

  NotifyListenersTask(AdSharedPreferenceManager owner, Bundle bundle) {
    super((byte) 0);
    this.owner = owner;
    this.bundle = bundle;
  }

  @Override
  public final void load() {
    for (AdSettingsListener listener : owner.listeners) {
      listener.onSettingsChanged(bundle);
    }
  }
}
