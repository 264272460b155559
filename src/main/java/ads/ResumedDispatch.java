/*
 * Holds an activity so SafeLifecycleCallbacks can replay onActivityResumed on the callbacks it
 * still references.
 */
package ads;

import android.app.Activity;
import android.app.Application;

final class ResumedDispatch implements LifecycleDispatch {

  private final Activity activity;

  ResumedDispatch(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void dispatch(Application.ActivityLifecycleCallbacks callbacks) {
    callbacks.onActivityResumed(activity);
  }
}
