package ads;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Tells an AdContainer's GestureHandler which of the container's views is on screen; only weak
 * references are kept, so neither the container nor the view is held alive.
 */
final class ContainerDelegate {
  private final WeakReference<AdContainer> container;
  private WeakReference<View> visibleView = new WeakReference<>(null);

  ContainerDelegate(AdContainer container) {
    this.container = new WeakReference<>(container);
  }

  final synchronized void onViewVisible(View view) {
    visibleView = new WeakReference<>(view);
  }

  /** The last visible view, or null once it or its container is gone. */
  final synchronized View getVisibleView() {
    return container.get() == null ? null : visibleView.get();
  }

  /**
   * The signals sent with the container's ad requests: its gesture handler's signals measured on
   * the last visible view, or an empty string while there is none. The context is not needed.
   */
  final String getSignal(Context context) {
    AdContainer adContainer = container.get();
    View view = getVisibleView();
    return adContainer == null || view == null ? "" : adContainer.scheduler.getSignals(view);
  }
}
