package ads;

/**
 * The activity base of the app's screens: a LifecycleActivity that checks the request codes of
 * the activities it starts for a result.
 */
public class BaseActivity extends LifecycleActivity {
    boolean senderResultPending;

    /**
     * Request codes are tracked in their lower 16 bits only, so a code using the upper bits
     * could not be matched to its result.
     */
    final void trackRequest(int requestCode) {
        if ((requestCode & 0xFFFF0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }
}
