/*
 * Holds an activity so SafeLifecycleCallbacks can replay onActivityPaused on the callbacks it
 * still references.
 */
package ads;

import android.app.Activity;
import android.app.Application;

final class PausedDispatch implements LifecycleDispatch {

  private final Activity activity;

  PausedDispatch(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void dispatch(Application.ActivityLifecycleCallbacks callbacks) {
    callbacks.onActivityPaused(activity);
  }
}
