package ads;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * A connected service: its component and the binder it returned.
 */
@KeepAnnotation
public final class ServiceClient {
    public final ComponentName componentName;
    public final IBinder binder;

    ServiceClient(ComponentName componentName, IBinder binder) {
        this.componentName = componentName;
        this.binder = binder;
    }
}
