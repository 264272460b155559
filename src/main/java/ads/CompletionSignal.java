package ads;

import android.os.RemoteException;

/**
 * The adapter creator of this process, handed to the ad managers it makes: it finds an adapter
 * class by name and runs it behind an AdapterWrapper.
 */
@KeepAnnotation
public final class CompletionSignal extends AdapterCreatorStub {
    public CompletionSignal() {
    }

    /** Throws a RemoteException when the class is missing or is no adapter. */
    @Override
    public final MediationAdapter createAdapter(String className) throws RemoteException {
        try {
            Object adapter = Class.forName(className, false, CompletionSignal.class.getClassLoader())
                    .getDeclaredConstructor().newInstance();
            if (adapter instanceof LifecycleCallbacks) {
                return new AdapterWrapper((LifecycleCallbacks) adapter);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            AdLog.warn("Could not instantiate mediation adapter: " + className, e);
        }
        throw new RemoteException();
    }

    /** True when the named class is an adapter this creator can run. */
    @Override
    public final boolean supportsAdapter(String className) {
        try {
            return LifecycleCallbacks.class.isAssignableFrom(
                    Class.forName(className, false, CompletionSignal.class.getClassLoader()));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The adapters of this process report no version information. */
    @Override
    public final VersionInfo getVersionInfo(String className) {
        return null;
    }
}
