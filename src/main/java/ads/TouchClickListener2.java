/*
 * Touch handler that treats every touch event as a click: it marks the navigation handler opted
 * out and notifies the holder's click listener if one is set.
 */
package ads;

import android.view.MotionEvent;
import android.view.View;

final class TouchClickListener2 implements View.OnTouchListener {
    private final AdEventHolder listener;
    private final NavigationHandler touched;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.touched.optedOut = true;
        if (this.listener.clickListener != null) {
            this.listener.clickListener.onAdClicked();
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    TouchClickListener2(AdEventHolder adEventHolder, NavigationHandler handler) {
        this.listener = adEventHolder;
        this.touched = handler;
    }
}
