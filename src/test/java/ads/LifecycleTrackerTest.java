/*
 * Checks that a MainActivity's LifecycleTracker follows that activity's callbacks and ignores
 * another instance of the same class.
 */
package ads;

import static org.junit.Assert.assertEquals;

import com.dalsaria.wordplusplus.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's activity reports its lifecycle through the Application's callbacks, and only its own.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTrackerTest {

    @Test
    public void trackerFollowsItsOwnActivityOnly() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        LifecycleTracker tracker = (LifecycleTracker) first.get().getLifecycle();
        assertEquals(ComponentLifecycle.State.RESUMED, tracker.state);

        // A second activity of the same class runs its whole lifecycle; the first tracker must
        // stay RESUMED.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        assertEquals(ComponentLifecycle.State.RESUMED, tracker.state);

        // After pause and stop the tracker reports CREATED, not a separate paused or stopped
        // state.
        first.pause().stop();
        assertEquals(ComponentLifecycle.State.CREATED, tracker.state);
        first.destroy();
        assertEquals(ComponentLifecycle.State.DESTROYED, tracker.state);
    }
}
