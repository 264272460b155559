/*
 * Content observer that refreshes the unit's cached device volume on every system settings change,
 * with callbacks delivered through the Handler it was given.
 */
package ads;

import android.database.ContentObserver;
import android.os.Handler;

final class SettingsObserver extends ContentObserver
{
  private final ActiveViewUnit owner;

  public SettingsObserver(ActiveViewUnit activeViewUnit, Handler handler)
  {
    super(handler);
    this.owner = activeViewUnit;
  }

  @Override
  public final void onChange(boolean selfChange)
  {
    super.onChange(selfChange);
    this.owner.refreshDeviceVolume();
  }
}
