/*
 * Runnable that sets util.deviceInfo from ActivityUtil.queryDeviceInfo while holding util.lock,
 * then wakes every thread waiting on that lock for the result.
 */
package ads;

import android.content.Context;

final class AdIdLoader implements Runnable {
  private final Context context;
  private final ActivityUtil util;

  AdIdLoader(ActivityUtil util, Context context) {
    this.util = util;
    this.context = context;
  }

  @Override
  public final void run() {
    Object obj = util.lock;
    synchronized (obj) {
      util.deviceInfo = ActivityUtil.queryDeviceInfo(context);
      util.lock.notifyAll();
    }
  }
}
