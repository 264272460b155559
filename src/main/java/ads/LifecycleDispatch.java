/*
 * One deferred lifecycle call, which SafeLifecycleCallbacks replays on the callbacks it is given.
 */
package ads;

import android.app.Application;

public interface LifecycleDispatch {

  void dispatch(Application.ActivityLifecycleCallbacks callbacks);
}
