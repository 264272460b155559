package ads;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Adds layout and scroll listeners to a view's tree observer and remembers them per view, so that
 * all of them can be taken off again when the view goes away.
 */
final class AdWebViewUtils {
  private static final Map<View, List<Object>> listeners = new WeakHashMap<>();

  private AdWebViewUtils() {}

  static void addLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
    view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    remember(view, listener);
  }

  static void addScrollListener(View view, ViewTreeObserver.OnScrollChangedListener listener) {
    view.getViewTreeObserver().addOnScrollChangedListener(listener);
    remember(view, listener);
  }

  /** Takes off every listener added for the view while its observer is alive. */
  static void removeListeners(View view) {
    List<Object> added;
    synchronized (listeners) {
      added = listeners.remove(view);
    }
    ViewTreeObserver observer = view.getViewTreeObserver();
    if (added == null || !observer.isAlive()) {
      return;
    }
    for (Object listener : added) {
      if (listener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
        observer.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
      } else {
        observer.removeOnScrollChangedListener((ViewTreeObserver.OnScrollChangedListener) listener);
      }
    }
  }

  private static void remember(View view, Object listener) {
    synchronized (listeners) {
      List<Object> added = listeners.get(view);
      if (added == null) {
        added = new ArrayList<>();
        listeners.put(view, added);
      }
      added.add(listener);
    }
  }
}
