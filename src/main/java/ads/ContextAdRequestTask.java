/*
 * Request task whose service is built from its stored context: it initializes the globals, builds
 * context-backed storage and a components bundle, then hands both to the factory.
 */
package ads;

import android.content.Context;

/**
 * Ad request task whose service is built from a context.
 */
@KeepAnnotation
public final class ContextAdRequestTask extends AdRequestClientTask {

  private final Context context;

  public ContextAdRequestTask(
      Context context,
      ResultHolder<AppSnapshot> responseCallback,
      ResultCallback listener) {
    super(responseCallback, listener);
    this.context = context;
  }

  @Override
  public final AdService createAdService() {
    // Both locals hold the same stored context.
    Context currentContext = this.context;
    Context context = this.context;
    AdGlobals.initialize(context);
    // This one provider supplies the storage for the cache and is also passed as the last
    // component, so both share it.
    StorageProvider addCallback = new ContextStorageProvider(context);

    ServiceComponents components = new ServiceComponents(new EmptyJsonSerializable(), new EmptyIdSupplier(), new RequestSignals(), new ContextCache(context, addCallback.getStorage()), new WorkScheduler(), new ResponseParser(), new RequestBuilder(), new EmptyBundleProvider(), new AdIdFetcher(), addCallback);
    AdService adService = AdServiceFactory.create(currentContext, components);

    return adService;
  }

  /**
   * Empty, so the base class's success, failure and release paths leave nothing to clean up here.
   */
  @Override
  public final void onComplete() {}
}
