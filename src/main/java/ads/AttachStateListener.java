/*
 * Each time the web view is attached to a window, starts the visibility retry chain with 10 tries;
 * detaching does nothing.
 */
package ads;

import android.view.View;

final class AttachStateListener implements View.OnAttachStateChangeListener {
  
  private final AdWebViewClient client;
  private final Navigator adView;
  
  AttachStateListener(AdWebViewClient client, Navigator adView) {
    this.client = client;
    this.adView = adView;
  }
  
  @Override
  public final void onViewAttachedToWindow(View view) {
    this.client.scheduleVisibilityCheck(view, this.adView, 10);
  }
  
  @Override
  public final void onViewDetachedFromWindow(View view) {
  }
}
