package ads;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a binder into a VersionInfo: the local object when the binder lives in this process, else
 * a proxy to the remote one.
 */
public final class VersionInfoStub {
    private VersionInfoStub() {}

    public static VersionInfo asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(VersionInfo.DESCRIPTOR);
        return local instanceof VersionInfo ? (VersionInfo) local : new Proxy(binder);
    }

    /** Version information held in another process; it has no methods beyond its binder. */
    private static final class Proxy extends BinderProxyBase implements VersionInfo {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
