/*
 * Holds an activity and its out-state bundle so SafeLifecycleCallbacks can replay
 * onActivitySaveInstanceState, passing both unchanged.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class SaveStateDispatch implements LifecycleDispatch {

  private final Activity activity;
  private final Bundle savedState;

  SaveStateDispatch(Activity activity, Bundle savedState) {
    this.activity = activity;
    this.savedState = savedState;
  }

  @Override
  public void dispatch(Application.ActivityLifecycleCallbacks callbacks) {
    callbacks.onActivitySaveInstanceState(activity, savedState);
  }
}
