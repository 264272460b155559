/*
 * Starts a viewability poll of up to ten checks whenever the view attaches. Detaching does
 * nothing, so a poll already running continues.
 */
package ads;

import android.view.View;

final class ViewAttachListener implements View.OnAttachStateChangeListener {
  private final AdWebViewClient2 owner;
  private final Navigator tracker;
  @Override
  public final void onViewAttachedToWindow(View v) {
    owner.checkViewability(v, tracker, 10);
  }
  ViewAttachListener(AdWebViewClient2 owner, Navigator tracker) {
    this.owner = owner;
    this.tracker = tracker;
  }
  @Override
  public final void onViewDetachedFromWindow(View v) {}
}
