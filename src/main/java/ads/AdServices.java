/*
 * Holds four collaborators in public final fields; with the constructor private, create is the
 * only way to build one, each call making fresh instances and passing the Context only to
 * ConfigLoader.
 */
package ads;

import android.content.Context;

@KeepAnnotation
public final class AdServices {
    public final ServiceProvider provider;
    public final StoreHelper store;
    public final CacheManager manager;
    public final ConfigLoader contextProvider;

    private AdServices(ServiceProvider provider, StoreHelper store, CacheManager cacheManager, ConfigLoader contextProvider) {
        this.provider = provider;
        this.store = store;
        this.manager = cacheManager;
        this.contextProvider = contextProvider;
    }

    public static AdServices create(Context context) {
        return new AdServices(new ServiceFactory(), new ConfigStore(), new CacheManager(new CacheBuilder()), new ConfigLoader(context));
    }
}
