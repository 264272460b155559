/*
 * Registered with the Application in place of the real callbacks, which it holds only through a
 * weak reference. Each lifecycle method wraps its arguments in a LifecycleDispatch and replays it
 * on those callbacks if they still exist. Once they have been collected, the next event
 * unregisters this forwarder. Exceptions thrown by a callback are logged, not rethrown.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

final class SafeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

  private final WeakReference<Application.ActivityLifecycleCallbacks> callbacksRef;
  private final Application application;
  /**
   * Set only after unregistering succeeds, so later events with no callbacks do not unregister
   * again.
   */
  private boolean unregistered = false;

  public SafeLifecycleCallbacks(Application application,
      Application.ActivityLifecycleCallbacks callbacks) {
    callbacksRef = new WeakReference<>(callbacks);
    this.application = application;
  }

  private void dispatch(LifecycleDispatch dispatch) {
    try {
      final Application.ActivityLifecycleCallbacks callbacks = callbacksRef.get();
      if (callbacks != null) {
        dispatch.dispatch(callbacks);
      } else if (!unregistered) {
        application.unregisterActivityLifecycleCallbacks(this);
        unregistered = true;
      }
    } catch (Exception e) {
      AdLog.warn("Error while dispatching lifecycle callback.", e);
    }
  }

  @Override public void onActivityCreated(Activity activity, Bundle bundle) {
    dispatch(new CreatedDispatch(activity, bundle));
  }

  @Override public void onActivityDestroyed(Activity activity) {
    dispatch(new DestroyedDispatch(activity));
  }

  @Override public void onActivityPaused(Activity activity) {
    dispatch(new PausedDispatch(activity));
  }

  @Override public void onActivityResumed(Activity activity) {
    dispatch(new ResumedDispatch(activity));
  }

  @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    dispatch(new SaveStateDispatch(activity, bundle));
  }

  @Override public void onActivityStarted(Activity activity) {
    dispatch(new StartedDispatch(activity));
  }

  @Override public void onActivityStopped(Activity activity) {
    dispatch(new StoppedDispatch(activity));
  }
}
