/*
 * Holds an activity and its bundle so SafeLifecycleCallbacks can replay onActivityCreated on the
 * callbacks it still references, passing both unchanged.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class CreatedDispatch implements LifecycleDispatch {

  private final Activity activity;
  private final Bundle savedState;

  CreatedDispatch(Activity activity, Bundle savedState) {
    this.activity = activity;
    this.savedState = savedState;
  }

  @Override
  public void dispatch(Application.ActivityLifecycleCallbacks callbacks) {
    callbacks.onActivityCreated(activity, savedState);
  }
}
