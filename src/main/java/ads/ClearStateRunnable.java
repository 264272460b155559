/*
 * Finishes the ready transition that AdWebViewClient2.onReady starts, outside its lock. It
 * notifies the view, tells any ad overlay the ad is ready, and fires the host callback once.
 */
package ads;

final class ClearStateRunnable implements Runnable {
  private final AdWebViewClient2 owner;
  @Override
  public final void run() {
    AdWebViewClient2 me = this.owner;
    me.adWebView.notifyStateChanged();
    OverlayController overlay = me.adWebView.getAdOverlay();
    if (overlay != null) {
      overlay.onAdReady();
    }
    if (me.hostCallback != null) {
      me.hostCallback.onHostReady();
      me.hostCallback = null;
    }
  }
  ClearStateRunnable(AdWebViewClient2 owner) {
    this.owner = owner;
  }
}
