package ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a value that arrives later, or its failure. Each listener pair added with listen gets
 * exactly one call: the success listener once the value is set, or the failure listener once the
 * holder fails; pairs added after that are called at once.
 */
@KeepAnnotation
public class ResultHolder<T> {
    private static final int PENDING = 0;
    private static final int SUCCEEDED = 1;
    private static final int FAILED = -1;

    private final Object resultLock = new Object();
    private final List<ListenerPair<T>> pending = new ArrayList<ListenerPair<T>>();
    private int state = PENDING;
    private T value;

    /**
     * Sets the value and calls the success listeners; ignored once the holder is complete.
     */
    public final void set(T value) {
        List<ListenerPair<T>> toNotify;
        synchronized (resultLock) {
            if (state != PENDING) {
                return;
            }
            this.value = value;
            state = SUCCEEDED;
            toNotify = new ArrayList<ListenerPair<T>>(pending);
            pending.clear();
        }
        for (ListenerPair<T> pair : toNotify) {
            pair.success.onResponse(value);
        }
    }

    /**
     * Fails the holder and calls the failure listeners; ignored once the holder is complete.
     */
    public final void setException(Throwable error) {
        List<ListenerPair<T>> toNotify;
        synchronized (resultLock) {
            if (state != PENDING) {
                return;
            }
            state = FAILED;
            toNotify = new ArrayList<ListenerPair<T>>(pending);
            pending.clear();
        }
        AdLog.log("Result failed.", error);
        for (ListenerPair<T> pair : toNotify) {
            pair.failure.onFailure();
        }
    }

    /**
     * Adds a listener pair; exactly one of the two is called, now if the result is already in.
     */
    public final void listen(ResponseListener<? super T> success, FailListener failure) {
        int currentState;
        T currentValue;
        synchronized (resultLock) {
            currentState = state;
            currentValue = value;
            if (currentState == PENDING) {
                pending.add(new ListenerPair<T>(success, failure));
                return;
            }
        }
        if (currentState == SUCCEEDED) {
            success.onResponse(currentValue);
        } else {
            failure.onFailure();
        }
    }

    /** One success listener with its failure listener. */
    private static final class ListenerPair<T> {
        final ResponseListener<? super T> success;
        final FailListener failure;

        ListenerPair(ResponseListener<? super T> success, FailListener failure) {
            this.success = success;
            this.failure = failure;
        }
    }
}
