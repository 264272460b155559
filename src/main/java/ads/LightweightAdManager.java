/*
 * A native ad builder whose loaders always fail. createAdLoader returns a new LightweightAdLoader
 * tied to this manager, and setAdListener stores the listener that the loader's failure notice
 * reads. Every other setter ignores its input.
 */
package ads;

public final class LightweightAdManager extends NativeAdBuilderBase
{

  @Override
  public final AdLoader createAdLoader()
  {
	  return new LightweightAdLoader(this, (byte)0);
  }

  @Override
  public final void setAdListener(AdListener2 listener)
  {
    this.listener = listener;
  }

  /**
   * LightweightAdLoadFailedNotifier reads this when it runs; if it is null, the failure is not
   * reported.
   */
  AdListener2 listener;

@Override
public final void addCustomTemplate(String templateId, TemplateRenderer templateRenderer, TemplateClickHandler clickHandler) {
}

@Override
public final void setImageListener(ImageListener listener) {
}

@Override
public final void setNativeAdOptions(ParcelableConfig options) {
}

@Override
public final void setOnClickListener(OnClickListener listener) {
}

@Override
public final void setMediaContentListener(MediaContentListener listener) {
}

@Override
public final void setContentListener(ContentListener listener, AdConfigParcel config) {
}

@Override
public final void setAppInstallListener(AppInstallListener listener) {
}

@Override
public final void setAdChoicesListener(AdChoicesListener listener) {
}
}
