package ads;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder-side wrapper of an object, so that the object can pass through binder interfaces.
 * {@link ObjectWrappers} wraps an object in this process and unwraps it back.
 */
@KeepAnnotation
public interface ObjectWrapper extends IInterface {

    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    /**
     * Turns a binder back into a wrapper: the local wrapper itself when the binder lives in this
     * process, else a proxy to the remote one.
     */
    final class ObjectWrapperFactory {
        private ObjectWrapperFactory() {}

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ObjectWrapper) {
                return (ObjectWrapper) local;
            }
            return new RemoteWrapperProxy(binder);
        }
    }

    /** Wrapper held in another process; it has no methods beyond its binder. */
    final class RemoteWrapperProxy extends BinderProxyBase implements ObjectWrapper {
        RemoteWrapperProxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
