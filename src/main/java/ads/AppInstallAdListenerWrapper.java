/*
 * Adapts the binder-side content-ad callback to a NativeContentAdBase.Listener, wrapping each
 * loaded NativeContentAd in a NativeContentAdWrapper before passing it on.
 */
package ads;

@KeepAnnotation
public final class AppInstallAdListenerWrapper extends ContentAdListenerStub {
  private final NativeContentAdBase.Listener listener;

  public AppInstallAdListenerWrapper(NativeContentAdBase.Listener listener) {
    this.listener = listener;
  }

  @Override
  public final void onContentAdLoaded(NativeContentAd delegate) {
    listener.onContentAdLoaded(new NativeContentAdWrapper(delegate));
  }
}
