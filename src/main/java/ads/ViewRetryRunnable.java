/*
 * Posted by scheduleVisibilityCheck to run the next pass with one fewer retry; with retriesLeft at
 * 1, the next call gets 0 and the chain ends.
 */
package ads;

import android.view.View;

final class ViewRetryRunnable implements Runnable {
  
  private final AdWebViewClient client;
  private final View view;
  private final Navigator adView;
  private final int retriesLeft;
  
  ViewRetryRunnable(AdWebViewClient client, View view, Navigator adView, int retriesLeft) {
    this.client = client;
    this.view = view;
    this.adView = adView;
    this.retriesLeft = retriesLeft;
  }
  
  @Override
  public final void run() {
    this.client.scheduleVisibilityCheck(this.view, this.adView, this.retriesLeft - 1);
  }
}
