package ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

/**
 * Helper for accessing features in {@link Typeface}.
 */
public final class TypefaceCompat {

    /**
     * Platform-specific implementation of the Typeface creation methods.
     */
    interface TypefaceCompatImpl {
        Typeface createFromFontFamilyFiles(Context context, FontFamilyUtil.FontFamilyEntry[] fonts, int style);


        Typeface createFromResources(Context context,
                                     Resources resources, int id, String path, int style);

        Typeface createFromFontInfo(Context context, FontSource.FileFont font, Resources resources, int style);
    }
    private static TypefaceCompat.TypefaceCompatImpl impl;
    static {
        // Picked once at class load from the newest matching API level; API 24 also needs
        // ImplApi24.isSupported().
        if (Build.VERSION.SDK_INT >= 26) {
            TypefaceCompat.impl = new ImplApi26();
        } else if (Build.VERSION.SDK_INT >= 24 && ImplApi24.isSupported()) {
            TypefaceCompat.impl = new ImplApi24();
        } else if (Build.VERSION.SDK_INT >= 21) {
            TypefaceCompat.impl = new ImplApi21();
        } else {
            TypefaceCompat.impl = new ImplBase();
        }
    }

    /**
     * Shared across all callers with a capacity of 16, keyed by package, id and style.
     */
    private static final KeyedCache<String, Typeface> typefaceCache;

    static {
        typefaceCache = new KeyedCache<>(16);
    }

    /**
     * Retrieves the cached Typeface for the given id.
     * @param resources resources the id belongs to.
     * @param id the id that represents the Typeface in the cache.
     * @param style style to look up
     * @return the retrieved Typeface or null
     */
    public static Typeface getCachedTypeface(Resources resources, int id, int style) {
        return typefaceCache.get(createCacheKey(resources, id, style));
    }
    /**
     * Example: package "app", id 42 and style 1 give the key "app-42-1"; the same id with another
     * style is a separate entry.
     */
    private static String createCacheKey(Resources resources, int id, int style) {
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }
    /**
     * Load a Typeface from a font definition and cache it.
     * @param context Context
     * @param font The font definition.
     * @param resources The resources object.
     * @param id The resource ID used as cache key.
     * @param style The style used to create a Typeface.
     * @return A Typeface object if found, null otherwise.
     */
    public static Typeface loadFont(
            Context context,
            FontSource.Font font,
            Resources resources,
            int id,
            int style,
            TextView textView) {
        Typeface typeface;
        // Provider fonts load through FontFamilyUtil, and any other font is cast to FileFont,
        // which throws for other subtypes.
        if (font instanceof FontSource.ProviderFont) {

        FontSource.ProviderFont providerFont = (FontSource.ProviderFont) font;
        typeface = FontFamilyUtil.loadProvider(context, providerFont.authority, textView, providerFont.query, providerFont.certificates, style);

        } else {
            typeface = impl.createFromFontInfo(context, (FontSource.FileFont) font, resources, style);
        }
        // Null results are not cached, so a failed load is retried on the next call.
        if (typeface != null) {
            typefaceCache.put(createCacheKey(resources, id, style), typeface);
        }
        return typeface;
    }
    /**
     * Creates a Typeface from a font resource file and caches it.
     *
     * @param context Context
     * @param resources The resources
     * @param id The base resource id
     * @param path font path
     * @return A Typeface object
     */
    public static Typeface loadFontFamily(Context context,
                                          Resources resources,
                                          int id, String path, int style) {
        Typeface typeface = impl.createFromResources(context, resources, id, path, style);
        if (typeface != null) {
            typefaceCache.put(createCacheKey(resources, id, style), typeface);
        }
        return typeface;
    }
    /**
     * Nothing is cached here.
     */
    public static Typeface loadFontFamilyFromEntries(Context context, FontFamilyUtil.FontFamilyEntry[] entries, int style) {
        return impl.createFromFontFamilyFiles(context, entries, style);
    }
}
