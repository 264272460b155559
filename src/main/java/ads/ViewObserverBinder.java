/*
 * Keeps a layout listener and a scroll listener attached to an activity window's view tree only
 * while two conditions hold together: the host is in the foreground and the activity is resumed.
 * onForeground and onResume each set their flag and attach once the other flag is also set.
 * onBackground and onPause clear theirs and detach. The attached flag stops repeated calls from
 * adding or removing the listeners twice.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

@KeepAnnotation
public final class ViewObserverBinder {
    /**
     * Package-visible and not final; while it is null, detaching does nothing and attaching
     * registers only through AdWebViewUtils.
     */
    Activity activity;
    private final View view;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    private boolean attached;
    /**
     * Set and cleared only by onForeground and onBackground.
     */
    private boolean foreground;
    /**
     * Set and cleared only by onResume and onPause.
     */
    private boolean resumed;

    public ViewObserverBinder(Activity activity,
                              View view,
                              ViewTreeObserver.OnGlobalLayoutListener listener,
                              ViewTreeObserver.OnScrollChangedListener listener2) {
        this.activity = activity;
        this.view = view;
        this.globalLayoutListener = listener;
        this.scrollChangedListener = listener2;
    }

    /**
     * Removes each non-null listener from the activity window's current view tree observer, then
     * clears attached.
     */
    private final void detachListeners() {
        if (this.activity == null)
            return;

        if (this.attached) {
            if (this.globalLayoutListener != null) {
                Activity activity;
                ViewTreeObserver.OnGlobalLayoutListener listener;
                ViewTreeObserver observer;
                activity = this.activity;
                listener = this.globalLayoutListener;

                // The observer is looked up again rather than kept; if none is found the listener
                // is not removed, yet attached is still cleared below.
                observer = findViewTreeObserver(activity);
                if (observer != null)
                    AdGlobals.getApiCompat().removeGlobalLayoutListener(observer, listener);
            }

            if (this.scrollChangedListener != null) {
                Activity activity;
                ViewTreeObserver.OnScrollChangedListener listener;
                ViewTreeObserver observer;
                activity = this.activity;
                listener = this.scrollChangedListener;

                observer = findViewTreeObserver(activity);
                if (observer != null)
                    observer.removeOnScrollChangedListener(listener);
            }

            this.attached = false;
        }
    }

    /**
     * Tracking with AdWebViewUtils happens even when there is no activity or observer, so the
     * flag is set in every case.
     */
    private final void attachListeners() {
        if (!this.attached) {
            if (this.globalLayoutListener != null) {
                Activity activity;
                ViewTreeObserver.OnGlobalLayoutListener listener;
                ViewTreeObserver observer;

                if (this.activity != null) {
                    activity = this.activity;
                    listener = this.globalLayoutListener;

                    observer = findViewTreeObserver(activity);
                    if (observer != null)
                        observer.addOnGlobalLayoutListener(listener);
                }

                // Global setup is ensured before each AdWebViewUtils call, which runs even when no
                // activity or observer was found.
                AdGlobals.ensureInitialized();
                AdWebViewUtils.addLayoutListener(this.view, this.globalLayoutListener);
            }

            if (this.scrollChangedListener != null) {
                Activity activity;
                ViewTreeObserver.OnScrollChangedListener listener;
                ViewTreeObserver observer;

                if (this.activity != null) {
                    activity = this.activity;
                    listener = this.scrollChangedListener;

                    observer = findViewTreeObserver(activity);
                    if (observer != null)
                        observer.addOnScrollChangedListener(listener);
                }

                AdGlobals.ensureInitialized();
                AdWebViewUtils.addScrollListener(this.view, this.scrollChangedListener);
            }

            this.attached = true;
        }
    }

    /**
     * Detaches even if the activity is still resumed; only a later onForeground can reattach.
     */
    public final void onBackground() {
        this.foreground = false;
        detachListeners();
    }

    public final void onResume() {
        this.resumed = true;
        if (this.foreground)
            attachListeners();
    }

    /**
     * Example: onResume then onForeground attaches on this call; onForeground then onResume
     * attaches in onResume; after a later onPause, another onForeground alone does not reattach.
     */
    public final void onForeground() {
        this.foreground = true;
        if (this.resumed)
            attachListeners();
    }

    /**
     * Detaches even if the host is still in the foreground; the next onResume reattaches while
     * foreground stays true.
     */
    public final void onPause() {
        this.resumed = false;
        detachListeners();
    }

    /**
     * Walks from activity to window to decor view, returning null at the first missing step
     * instead of throwing.
     */
    private static ViewTreeObserver findViewTreeObserver(Activity activity) {
        if (activity == null)
            return null;

        Window window = activity.getWindow();
        if (window == null)
            return null;

        View view = window.getDecorView();
        if (view == null)
            return null;

        return view.getViewTreeObserver();
    }
}
