/*
 * Submits a DeviceInfoTask, given this fetcher and the context, to AdExecutors and returns its
 * Future of a DeviceInfoSnapshot.
 */
package ads;

import android.content.Context;

import java.util.WeakHashMap;
import java.util.concurrent.Future;

@KeepAnnotation
public final class DeviceInfoFetcher {
  /**
   * Weak keys let an entry be dropped once its Context is otherwise unreachable.
   */
  WeakHashMap<Context, ContextState> contextStates = new WeakHashMap<>();

  public final Future<DeviceInfoSnapshot> fetchDeviceInfo(Context context) {
    return AdExecutors.<DeviceInfoSnapshot>submitCallable(new DeviceInfoTask(this, context));
  }
}
