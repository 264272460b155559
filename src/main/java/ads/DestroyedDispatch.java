/*
 * Holds an activity so SafeLifecycleCallbacks can replay onActivityDestroyed on the callbacks it
 * still references.
 */
package ads;

import android.app.Activity;
import android.app.Application;

final class DestroyedDispatch implements LifecycleDispatch {

  private final Activity activity;

  DestroyedDispatch(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void dispatch(Application.ActivityLifecycleCallbacks callbacks) {
    callbacks.onActivityDestroyed(activity);
  }
}
