/*
 * Declares the callbacks a host gives its views: registering, laying out, attaching, detaching and
 * clicking them, touch forwarding, and saving or restoring state through a Bundle. It also exposes
 * the Context, the display density and readiness or pending-work queries.
 */
package ads;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

public interface WebViewHost {
    void onViewsRegistered(View view);

    void clearViews();

    void onReport(View view);

    void release();

    /**
     * Views in these maps are held through WeakReference, so an entry's get() can return null once
     * its view has been garbage collected, and implementations must allow for that.
     */
    void onLayout(View view, Map<String, WeakReference<View>> map);

    View getView();

    View createAdChoicesView(View.OnClickListener clickListener, boolean z);

    void handleEvent(HostEvent event);

    void onAttach(View view, Map<String, WeakReference<View>> map);

    void saveState(Bundle outState);

    void bindHeaders(View view, Map<String, WeakReference<View>> headers);

    Context getContext();

    float getDisplayDensity();

    void hideProgress();

    void onTouch(MotionEvent event);

    void registerClickListener(View view, TouchListener listener);

    void onStop();

    void recycle();

    void onDetach(View view);

    void refreshLayout();

    void loadState(Bundle inState);

    void onAssetClick(View view, String event, Bundle metadata, Map<String, WeakReference<View>> headers, View sourceView);

    boolean isReady();

    boolean hasPendingWork();

    boolean restoreState(Bundle inState);

    void onClick(View view, Map<String, WeakReference<View>> headers, Bundle savedState, View sourceView);
}
