package ads;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stub-side base class for {@link ClearcutInterface}. Adds the standard
 * {@link #asInterface} factory that translates an {@link IBinder}
 * handle into a local proxy instance.
 */
public abstract class ClearcutStub extends BinderStub implements ClearcutInterface {

    /**
     * Unwrap an {@link IBinder} into a {@link ClearcutInterface}.
     * <ul>
     *   <li>{@code null} in → {@code null} out.</li>
     *   <li>If the binder queries as a local interface (same process),
     *       return the local implementation directly.</li>
     *   <li>Otherwise wrap in {@link ClearcutProxy} for remote dispatch.</li>
     * </ul>
     */
    public static ClearcutInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        // Same-process: if the binder already hosts a ClearcutInterface,
        // unwrap it without going through Parcel marshalling.
        IInterface existing = binder.queryLocalInterface(
                "com.google.android.gms.ads.clearcut.IClearcut");

        if (existing instanceof ClearcutInterface) {
            return (ClearcutInterface) existing;
        }

        // A new proxy is made per call, and no instance is cached.
        return new ClearcutProxy(binder);
    }

    protected ClearcutStub() {
        // A null descriptor is passed to attachInterface, so queryLocalInterface on this stub will
        // not match the IClearcut descriptor.
        super(null);
    }
}
