package ads;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Header maps hold views only through weak references, so any entry's get() may return null once
 * its view is collected. Implementations must tolerate cleared entries and must not assume the map
 * keeps views alive.
 */
public interface WebViewHost {
    void bindView(View view);

    void clearViews();

    void reattachView(View view);

    void release();

    void updateViewHeaders(View view, Map<String, WeakReference<View>> map);

    View getRootView();

    View createButton(View.OnClickListener clickListener, boolean z);

    void handleEvent(HostEvent event);

    void rebindView(View view, Map<String, WeakReference<View>> map);

    void saveState(Bundle outState);

    void bindHeaders(View view, Map<String, WeakReference<View>> headers);

    Context getContext();

    void hideProgress();

    void dispatchTouch(MotionEvent event);

    void setItemListener(View view, TouchListener listener);

    void onStop();

    void recycle();

    void removeView(View view);

    void refreshLayout();

    void loadState(Bundle inState);

    void transitionTo(View view, String event, Bundle metadata, Map<String, WeakReference<View>> headers, View sourceView);

    boolean isReady();

    boolean hasPendingWork();

    boolean restoreState(Bundle inState);

    void bindWithState(View view, Map<String, WeakReference<View>> headers, Bundle savedState, View sourceView);
}
