/*
 * Creates the service with the application context of the given context rather than the context
 * itself.
 */
package ads;

import android.content.Context;

/**
 * Builds the in-process ad request service.
 */
@KeepAnnotation
public final class AdServiceFactory {
    private AdServiceFactory() {
    }

    public static AdService create(Context context, ServiceComponents components) {
        return new AdService(context.getApplicationContext(), components);
    }
}
