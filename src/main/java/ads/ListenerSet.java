/*
 * Holds the optional listeners an ad reports to. Queued events read these fields when replayed,
 * and dispatchTo registers each non-null one with a registry.
 */
package ads;

import javax.annotation.ParametersAreNonnullByDefault;

@KeepAnnotation
@ParametersAreNonnullByDefault
final class ListenerSet {
  AdListener2 adListener;
  CustomData onAdClickListener;
  IAppEventListener appEventListener;
  RewardedAdListener rewardedListener;
  AdClickListener videoListener;
  FullScreenListener fullScreenListener;

  final void dispatchTo(ListenerRegistry registry) {
    if (this.adListener != null) {
      // Only the general ad listener is wrapped, in AdListenerDelegate, so its clicks can schedule
      // the delayed start. The others are registered as they are.
      registry.addListener(new AdListenerDelegate(this.adListener));
    }
    if (this.onAdClickListener != null) {
      registry.addListener(this.onAdClickListener);
    }
    if (this.appEventListener != null) {
      registry.addListener(this.appEventListener);
    }
    if (this.rewardedListener != null) {
      registry.addListener(this.rewardedListener);
    }
    if (this.videoListener != null) {
      registry.addListener(this.videoListener);
    }
    if (this.fullScreenListener != null) {
      registry.addListener(this.fullScreenListener);
    }
  }
}
