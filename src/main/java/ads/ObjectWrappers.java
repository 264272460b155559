package ads;

import android.os.IBinder;

/**
 * Wraps an object into an {@link ObjectWrapper} and unwraps it back to the same object.
 */
@KeepAnnotation
public final class ObjectWrappers {

    private ObjectWrappers() {}

    public static ObjectWrapper wrap(Object object) {
        return new LocalWrapper(object);
    }

    /**
     * Returns the object held by a wrapper made in this process, or null for a null wrapper.
     */
    public static Object unwrap(ObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        if (wrapper instanceof LocalWrapper) {
            return ((LocalWrapper) wrapper).wrapped;
        }
        IBinder binder = wrapper.asBinder();
        if (binder instanceof LocalWrapper) {
            return ((LocalWrapper) binder).wrapped;
        }
        throw new IllegalArgumentException("The wrapper was not made in this process.");
    }

    /** Binder stub holding the wrapped object. */
    private static final class LocalWrapper extends BinderStub implements ObjectWrapper {
        final Object wrapped;

        LocalWrapper(Object wrapped) {
            super(DESCRIPTOR);
            this.wrapped = wrapped;
        }
    }
}
