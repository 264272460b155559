package ads;

import android.content.Context;

/**
 * Starts the SDK's process-wide pieces for an app context: the globals and the shared screen
 * state receiver.
 */
@KeepAnnotation
public final class AdServiceStarter {
    private AdServiceStarter() {
    }

    public static void startService(Context context) {
        AdGlobals.initialize(context);
        AdGlobals.getReceiverHelper().initialize(context);
    }
}
