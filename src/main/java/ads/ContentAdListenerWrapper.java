/*
 * Adapts the binder-side app-install callback to a NativeAppInstallAdBase.Listener, wrapping each
 * loaded NativeAppInstallAd in a NativeAppInstallAdWrapper before forwarding it.
 */
package ads;

@KeepAnnotation
public final class ContentAdListenerWrapper extends AppInstallAdListenerStub {
  private final NativeAppInstallAdBase.Listener listener;

  public ContentAdListenerWrapper(NativeAppInstallAdBase.Listener listener) {
    this.listener = listener;
  }

  @Override
  public final void onAppInstallAdLoaded(NativeAppInstallAd delegate) {
    listener.onAppInstallAdLoaded(new NativeAppInstallAdWrapper(delegate));
  }
}
