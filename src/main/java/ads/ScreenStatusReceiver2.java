/*
 * Runs a non-scroll visibility check on its unit for any broadcast it receives; the intent's
 * action is not read.
 */
package ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenStatusReceiver2 extends BroadcastReceiver {
  private final ActiveViewUnit2 unit;

  ScreenStatusReceiver2(ActiveViewUnit2 unit) {
    this.unit = unit;
  }

  @Override public final void onReceive(Context context, Intent intent) {
    this.unit.checkVisibility(3);
  }
}
