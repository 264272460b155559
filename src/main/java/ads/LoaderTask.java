package ads;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

/**
 * Decodes the class name and method name of a {@link ReflectiveMethodLoader},
 * loads the class from the DEX classloader, and resolves
 * the {@link Method} reference the loader exposes to its callers.
 * <p>
 * Exceptions at any stage are swallowed.
 */
final class LoaderTask implements Runnable {

    private final ReflectiveMethodLoader loader;

    LoaderTask(ReflectiveMethodLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        try {
            // Both names are stored encoded and are decoded with the loader's DEX bytes as the key
            // before lookup.
            Class<?> loaded = loader.context.dexClassLoader.loadClass(
                loader.decodeString(loader.context.dexData, loader.className));
            if (loaded != null) {
                Method resolving = loaded.getMethod(
                    loader.decodeString(loader.context.dexData, loader.methodName),
                    loader.parameterTypes);
                if (resolving != null) {
                    // A volatile write, so threads that pass the latch or check the field see the
                    // resolved Method.
                    loader.method = resolving;
                }
            }
        } catch (CodecException | UnsupportedEncodingException | ClassNotFoundException
            | NoSuchMethodException | NullPointerException exception) {
            // Lookup failures are ignored; the method simply stays unresolved.
        } finally {
            // Always release waiters, whether we found the method or not.
            loader.loadedLatch.countDown();
        }
    }
}
