package ads;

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
}
