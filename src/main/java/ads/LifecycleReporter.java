/*
 * Mirrors one activity's lifecycle into its LifecycleTracker by registering a callback on the
 * Application and copying each event of that activity into the tracker's state field. attach must
 * run while the activity is being created. From then on the state moves through CREATED, STARTED
 * and RESUMED and back down, and the callback removes itself when the activity is destroyed.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Reports the lifecycle events of an activity to its LifecycleTracker. It listens on the activity's
 * Application, which hands on the events of every activity, and acts only on its own activity's.
 */
final class LifecycleReporter implements Application.ActivityLifecycleCallbacks {
    private final Activity activity;
    private final LifecycleTracker tracker;

    private LifecycleReporter(Activity activity, LifecycleTracker tracker) {
        this.activity = activity;
        this.tracker = tracker;
    }

    /**
     * Called from the activity's onCreate, so the tracker starts at CREATED.
     */
    static <A extends Activity & LifecycleProvider> void attach(A activity) {
        LifecycleTracker tracker = (LifecycleTracker) activity.getLifecycle();
        // Set directly instead of waiting for onActivityCreated, so the tracker leaves INITIALIZED
        // as soon as it is attached.
        tracker.state = ComponentLifecycle.State.CREATED;
        activity.getApplication().registerActivityLifecycleCallbacks(new LifecycleReporter(activity, tracker));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Identity check: the Application reports every activity's events to this callback.
        if (activity == this.activity) {
            tracker.state = ComponentLifecycle.State.CREATED;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity == this.activity) {
            tracker.state = ComponentLifecycle.State.STARTED;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity == this.activity) {
            tracker.state = ComponentLifecycle.State.RESUMED;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == this.activity) {
            // A paused activity is still started, so pausing steps back to STARTED, and stopping
            // below steps back to CREATED.
            tracker.state = ComponentLifecycle.State.STARTED;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity == this.activity) {
            tracker.state = ComponentLifecycle.State.CREATED;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == this.activity) {
            tracker.state = ComponentLifecycle.State.DESTROYED;
            // Unregistering drops the Application's reference to this reporter, and through it to
            // the activity.
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }
}
