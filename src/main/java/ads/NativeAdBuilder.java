/*
 * Collects what a native ad loader needs and then builds one. The constructor fixes the required
 * values, and optional listeners and options come in through setters. Custom templates are
 * registered as renderer and click-handler pairs keyed by template ID. createAdLoader passes the
 * current field values to a new NativeAdEngine, so setters must run before that call to affect the
 * loader it returns.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

@KeepAnnotation
public final class NativeAdBuilder extends NativeAdBuilderBase {
  private final Context context;
  private final AccountState adLoaderOptions;
  private final AdapterCreator requestFactory;
  private final String adUnitId;
  /**
   * Keyed by custom template ID. addCustomTemplate fills this map and templateClickHandlers in the
   * same call, so each ID added there gets an entry in both.
   */
  private TemplateMap<String, TemplateRenderer> templateRenderers;
  private TemplateMap<String, TemplateClickHandler> templateClickHandlers;
  private final AdServices versionInfo;
  private AdListener2 adListener;
  private OnClickListener onClickListener;
  private AppInstallListener appInstallListener;
  private MediaContentListener mediaContentListener;
  private ImageListener imageListener;
  /**
   * Filled by setNativeAdOptions.
   */
  private ParcelableConfig publisherListener;
  private ContentListener contentListener;
  /**
   * Written only by setContentListener, together with contentListener.
   */
  private AdConfigParcel videoOptions;
  private AdChoicesListener adChoicesListener;

  /**
   * Both template maps start empty, and every listener and option field stays null until its
   * setter is called.
   */
  public NativeAdBuilder(Context context, String adUnitId, AdapterCreator requestFactory,
      AccountState adLoaderOptions, AdServices versionInfo) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.requestFactory = requestFactory;
    this.adLoaderOptions = adLoaderOptions;
    this.templateRenderers = new TemplateMap<>();
    this.templateClickHandlers = new TemplateMap<>();
    this.versionInfo = versionInfo;
  }

  @Override
  public final AdLoader createAdLoader() {
    // Each call builds a new engine from the fields' current values. A later setter call replaces
    // only this builder's field, not the reference already handed to an earlier loader.
    return new NativeAdEngine(this.context, this.adUnitId, this.requestFactory,
        this.adLoaderOptions, this.adListener, this.onClickListener, this.appInstallListener,
        this.mediaContentListener, this.templateRenderers, this.templateClickHandlers,
        this.publisherListener, this.imageListener, this.versionInfo, this.contentListener,
        this.videoOptions, this.adChoicesListener);
  }

  @Override
  public final void addCustomTemplate(String templateId, TemplateRenderer renderer,
      TemplateClickHandler clickHandler) {
    // TextUtils.isEmpty is true for null or a zero-length ID, and the throw happens before either
    // map is touched.
    if (TextUtils.isEmpty(templateId)) {
      throw new IllegalArgumentException(
          "Custom template ID for native custom template ad is empty. Please provide a valid template id.");
    }
    // The renderer and click handler are stored under the same key, and neither is checked for
    // null here.
    this.templateRenderers.put(templateId, renderer);
    this.templateClickHandlers.put(templateId, clickHandler);
  }

  @Override
  public final void setAdListener(AdListener2 adListener) {
    this.adListener = adListener;
  }

  @Override
  public final void setImageListener(ImageListener imageListener) {
    this.imageListener = imageListener;
  }

  @Override
  public final void setNativeAdOptions(ParcelableConfig publisherListener) {
    this.publisherListener = publisherListener;
  }

  @Override
  public final void setOnClickListener(OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
  }

  @Override
  public final void setMediaContentListener(MediaContentListener mediaContentListener) {
    this.mediaContentListener = mediaContentListener;
  }

  @Override
  public final void setContentListener(ContentListener contentListener, AdConfigParcel videoOptions) {
    // Both values are replaced together, so passing null videoOptions clears options set by an
    // earlier call.
    this.contentListener = contentListener;
    this.videoOptions = videoOptions;
  }

  @Override
  public final void setAppInstallListener(AppInstallListener appInstallListener) {
    this.appInstallListener = appInstallListener;
  }

  @Override
  public final void setAdChoicesListener(AdChoicesListener adChoicesListener) {
    this.adChoicesListener = adChoicesListener;
  }
}
