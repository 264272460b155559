/*
 * Holds an activity so SafeLifecycleCallbacks can replay onActivityStarted on the callbacks it
 * still references.
 */
package ads;

import android.app.Activity;
import android.app.Application;

final class StartedDispatch implements LifecycleDispatch {

  private final Activity activity;

  StartedDispatch(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void dispatch(Application.ActivityLifecycleCallbacks callbacks) {
    callbacks.onActivityStarted(activity);
  }
}
