/*
 * Forwards a custom template ad load to a CustomTemplateAd.Callback after converting the delegate
 * with CustomTemplateAdConverter.wrap. Unlike the listener wrapper, it passes no template name.
 */
package ads;

@KeepAnnotation
public final class CustomTemplateCallbackWrapper extends CustomTemplateCallbackStub {
  private final CustomTemplateAd.Callback callback;

  public CustomTemplateCallbackWrapper(CustomTemplateAd.Callback callback) {
    this.callback = callback;
  }

  @Override
  public final void onCustomTemplateAdLoaded(NativeCustomTemplateAd delegate) {
    callback.onCustomTemplateAdLoaded(CustomTemplateAdConverter.wrap(delegate));
  }
}
