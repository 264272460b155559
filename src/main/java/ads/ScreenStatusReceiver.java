/*
 * Broadcast receiver that runs a full update on its unit for every intent it receives;
 * ActiveViewUnit registers it for screen on and off actions.
 */
package ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenStatusReceiver extends BroadcastReceiver
{
  private final ActiveViewUnit owner;

  ScreenStatusReceiver(ActiveViewUnit activeViewUnit)
  {
    this.owner = activeViewUnit;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    this.owner.updateActiveView(3);
  }
}
