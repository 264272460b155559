package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Reports the lifecycle events of an activity to its LifecycleTracker.
 */
final class LifecycleReporter implements Application.ActivityLifecycleCallbacks {
    private final LifecycleTracker tracker;

    private LifecycleReporter(LifecycleTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Called from the activity's onCreate, so the tracker starts at CREATED.
     */
    static <A extends Activity & LifecycleProvider> void attach(A activity) {
        LifecycleTracker tracker = (LifecycleTracker) activity.getLifecycle();
        tracker.state = ComponentLifecycle.State.CREATED;
        activity.registerActivityLifecycleCallbacks(new LifecycleReporter(tracker));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        tracker.state = ComponentLifecycle.State.CREATED;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        tracker.state = ComponentLifecycle.State.STARTED;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        tracker.state = ComponentLifecycle.State.RESUMED;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        tracker.state = ComponentLifecycle.State.STARTED;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        tracker.state = ComponentLifecycle.State.CREATED;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        tracker.state = ComponentLifecycle.State.DESTROYED;
    }
}
