/*
 * Holds recorded ad events until dispatch posts each one, in arrival order, to the shared
 * ActivityUtil handler.
 */
package ads;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

@KeepAnnotation
final class AdEventQueue {
  final List<AdEvent> events = new ArrayList<AdEvent>();

  final void dispatch(ListenerSet listeners) {
    Handler handler = ActivityUtil.handler;
    for (AdEvent event : events) {
      handler.post(new EventRunnable(event, listeners));
    }
    // Clearing keeps a later dispatch from replaying the same events twice.
    events.clear();
  }
}
