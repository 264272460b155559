/*
 * Gathers nine collaborators into package-private final fields that the constructor sets once, so
 * code in the package can pass them around and read them as one object.
 */
package ads;

/**
 * The parts the in-process ad request service is built from.
 */
@KeepAnnotation
public final class ServiceComponents {
    /**
     * The fields are final, so the set of components cannot change after construction.
     */
    final JsonSerializable jsonSignals;
    final IdSupplier idSupplier;
    final RequestSignals requestSignals;
    final ContextCache contextCache;
    final WorkScheduler workScheduler;
    final ResponseParser responseParser;
    final RequestBuilder requestBuilder;
    final BundleProvider bundleProvider;
    final AdIdService adIdService;

    /**
     * Arguments are assigned as given, with no null checks, so a null argument stays null in its
     * field until it is used.
     */
    public ServiceComponents(JsonSerializable jsonSignals, IdSupplier idSupplier,
                             RequestSignals requestSignals, ContextCache contextCache,
                             WorkScheduler workScheduler, ResponseParser responseParser,
                             RequestBuilder requestBuilder, BundleProvider bundleProvider,
                             AdIdService adIdService, StorageProvider storageProvider) {
        this.jsonSignals = jsonSignals;
        this.idSupplier = idSupplier;
        this.requestSignals = requestSignals;
        this.contextCache = contextCache;
        this.workScheduler = workScheduler;
        this.responseParser = responseParser;
        this.requestBuilder = requestBuilder;
        this.bundleProvider = bundleProvider;
        this.adIdService = adIdService;
    }
}
