package ads;

import android.content.Context;
import android.os.IBinder;

/**
 * Logger of event codes through the remote telemetry client of the ad service host, loaded from
 * Google Play services' package like the SDK's other creators. Without the host no client is
 * loaded, the logger stays disabled and events are dropped.
 */
@KeepAnnotation
public final class ConfigLoader {
    final boolean enabled;
    final ClearcutInterface client;

    public ConfigLoader(Context context) {
        CreatorClient clientLoader = new CreatorClient("com.google.android.gms.ads.clearcut.ClearcutImpl") {
            @Override
            protected Object asInterface(IBinder iBinder) {
                return ClearcutStub.asInterface(iBinder);
            }
        };
        this.client = (ClearcutInterface) clientLoader.getCreator(context);
        this.enabled = client != null;
        if (!enabled) {
            AdLog.debug("Telemetry logging is unavailable.");
        }
    }
}
