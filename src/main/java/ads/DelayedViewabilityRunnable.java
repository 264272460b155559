/*
 * One delayed step of the viewability poll. It re-enters checkViewability with one fewer try, so
 * the chain stops when the count reaches zero.
 */
package ads;

import android.view.View;

final class DelayedViewabilityRunnable implements Runnable {
  private final AdWebViewClient2 owner;
  private final View view;
  private final Navigator tracker;
  private final int retriesLeft;
  @Override
  public final void run() {
    owner.checkViewability(view, tracker, retriesLeft - 1);
  }
  DelayedViewabilityRunnable(AdWebViewClient2 owner, View view, Navigator tracker,
      int retriesLeft) {
    this.owner = owner;
    this.view = view;
    this.tracker = tracker;
    this.retriesLeft = retriesLeft;
  }
}
