package ads;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;

/**
 * Holds a hidden DEX payload, its class loader and the method loaders made from it, for the
 * reflective tasks. No payload ships with this SDK: the bytes and the class loader stay null and
 * every lookup finds nothing, so the tasks leave their fields unset.
 */
final class DexLoader {
    private final Context context;
    final ExecutorService executor;
    final PayloadCodec codec = new PayloadCodec();
    final LoadMonitor monitor;
    final byte[] dexData = null;
    final ClassLoader dexClassLoader = null;

    DexLoader(Context context, ExecutorService executor, LoadMonitor monitor) {
        this.context = context;
        this.executor = executor;
        this.monitor = monitor;
    }

    final Context getContext() {
        return context;
    }

    /** The method of the payload with the class and method names; without a payload, none. */
    final Method getMethod(String className, String methodName) {
        return null;
    }
}
