package ads;

import java.util.WeakHashMap;

/**
 * Hands out one CustomTemplateAdWrapper per custom template binder, so clicks and loads of the
 * same ad see the same public object.
 */
final class CustomTemplateAdConverter {
    private static final WeakHashMap<NativeCustomTemplateAd, CustomTemplateAdWrapper> wrappers = new WeakHashMap<>();

    private CustomTemplateAdConverter() {
    }

    static CustomTemplateAd wrap(NativeCustomTemplateAd delegate) {
        synchronized (wrappers) {
            CustomTemplateAdWrapper wrapper = wrappers.get(delegate);
            if (wrapper == null) {
                wrapper = new CustomTemplateAdWrapper(delegate);
                wrappers.put(delegate, wrapper);
            }
            return wrapper;
        }
    }
}
