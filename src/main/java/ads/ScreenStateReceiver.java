/*
 * Tracks screen state on the owning ActivityUtil. USER_PRESENT sets owner.screenOn true,
 * SCREEN_OFF sets it false, and any other action leaves it unchanged.
 */
package ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {
  private final ActivityUtil owner;

  private ScreenStateReceiver(ActivityUtil owner) {
    this.owner = owner;
  }

  /**
   * Gives ActivityUtil access to the private constructor.
   */
  public ScreenStateReceiver(ActivityUtil owner, byte unused) {
    this(owner);
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // The flag turns true only on USER_PRESENT, sent once the keyguard is dismissed, not on
    // screen-on.
    if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
      owner.screenOn = true;
    } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
      owner.screenOn = false;
    }
  }
}
