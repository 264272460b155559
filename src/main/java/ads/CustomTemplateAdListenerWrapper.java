/*
 * Forwards custom template ad loads from the binder-side stub to a CustomTemplateAd.Listener. It
 * converts each ad with CustomTemplateAdConverter.wrap and passes the template name through
 * unchanged.
 */
package ads;

@KeepAnnotation
public final class CustomTemplateAdListenerWrapper extends CustomTemplateAdListenerStub {
  private final CustomTemplateAd.Listener listener;

  public CustomTemplateAdListenerWrapper(CustomTemplateAd.Listener listener) {
    this.listener = listener;
  }

  @Override
  public final void onCustomTemplateAdLoaded(NativeCustomTemplateAd delegate, String name) {
    listener.onCustomTemplateAdLoaded(CustomTemplateAdConverter.wrap(delegate), name);
  }
}
