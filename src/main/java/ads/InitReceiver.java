/*
 * Broadcast receiver that, for any intent it gets, runs AdInitializer.initialize and then calls
 * AdServiceStarter.startService with the receiving context.
 */
package ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class InitReceiver extends BroadcastReceiver {

  private InitReceiver() {}

  InitReceiver(byte unused) {
    this();
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    AdInitializer.initialize();
    AdServiceStarter.startService(context);
  }
}
