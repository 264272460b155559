/*
 * Forwards a loaded UnifiedNativeAdInterface to an AdDataBase.Listener after wrapping it in a
 * UnifiedNativeAdWrapper, which exposes the remote calls as plain getters.
 */
package ads;

@KeepAnnotation
public final class NativeAdCallbackWrapper extends NativeAdCallbackStub {
  private final AdDataBase.Listener listener;

  public NativeAdCallbackWrapper(AdDataBase.Listener listener) {
    this.listener = listener;
  }

  @Override
  public final void onUnifiedNativeAdLoaded(UnifiedNativeAdInterface delegate) {
    listener.onUnifiedNativeAdLoaded(new UnifiedNativeAdWrapper(delegate));
  }
}
