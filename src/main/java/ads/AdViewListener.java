/*
 * Before passing onAdLeftApplication or onAdFailedToLoad on to ForwardingAdListener, it copies the
 * view's current video controller, possibly null, into adStateTracker.
 */
package ads;

final class AdViewListener extends ForwardingAdListener
{
  private final AdView2 adView;

  @Override
  public final void onAdLeftApplication()
  {
    adView.adStateTracker.setVideoController(adView.getVideoController());
    super.onAdLeftApplication();
  }

  @Override
  public final void onAdFailedToLoad(int errorCode)
  {
    adView.adStateTracker.setVideoController(adView.getVideoController());
    super.onAdFailedToLoad(errorCode);
  }

  AdViewListener(AdView2 adView) {
    this.adView = adView;
  }
}
