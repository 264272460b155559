package ads;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Service connection that hands the connected service to {@link #onMessage} as a
 * {@link ServiceClient}.
 */
@KeepAnnotation
public abstract class BaseServiceConnection implements ServiceConnection {

    public abstract void onMessage(ServiceClient client);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        onMessage(new ServiceClient(name, service));
    }
}
