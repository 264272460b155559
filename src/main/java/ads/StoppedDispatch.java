package ads;

import android.app.Activity;
import android.app.Application;

/**
 * Holds an activity so SafeLifecycleCallbacks can replay onActivityStopped on the callbacks it
 * still references.
 */
final class StoppedDispatch implements LifecycleDispatch {

  private final Activity activity;

  StoppedDispatch(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void dispatch(Application.ActivityLifecycleCallbacks callbacks) {
    callbacks.onActivityStopped(activity);
  }
}
