/*
 * A view switcher that hosts ad web views, hands the given layout and scroll listeners to a
 * lifecycle binder, and forwards intercepted touches to a debug helper. The binder gets the
 * Activity when the context is one, else null; it is resumed at construction, then moved to
 * foreground or background as the view attaches to or detaches from a window.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

public final class AdViewSwitcher extends ViewSwitcher {
    final ViewObserverBinder lifecycle;
    final DebugDialog webViewHolder;
    boolean attached;

    public AdViewSwitcher(Context context, String adFormat, String adUnitId, ViewTreeObserver.OnGlobalLayoutListener oglListener, ViewTreeObserver.OnScrollChangedListener oscListener) {
        super(context);
        this.webViewHolder = new DebugDialog(context);
        this.webViewHolder.contentUrl = adFormat;
        this.webViewHolder.adLabel = adUnitId;
        // Touch forwarding starts enabled; onInterceptTouchEvent checks this flag.
        this.attached = true;
        if (context instanceof Activity) {
            this.lifecycle = new ViewObserverBinder((Activity) context, this, oglListener, oscListener);
        } else {
            this.lifecycle = new ViewObserverBinder(null, this, oglListener, oscListener);
        }
        this.lifecycle.onResume();
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.lifecycle != null) {
            this.lifecycle.onForeground();
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.lifecycle != null) {
            this.lifecycle.onBackground();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.attached) {
            this.webViewHolder.handleTouch(motionEvent);
        }
        // Returning false never intercepts, so child web views still receive every touch.
        return false;
    }

    @Override
    public final void removeAllViews() {
        List arrayList = new ArrayList();
        int i = 0;
        // AdWebView children are gathered first because the child list is empty once
        // super.removeAllViews runs.
        for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
            View childAt = getChildAt(childIndex);
            if (childAt != null && childAt instanceof AdWebView) {
                arrayList.add((AdWebView) childAt);
            }
        }
        super.removeAllViews();
        int size = arrayList.size();
        // Each gathered web view is destroyed only after it has left the hierarchy.
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            ((AdWebView) obj).destroy();
        }
    }
}
