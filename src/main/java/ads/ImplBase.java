/*
 * Builds a Typeface from a font resource by copying the resource's raw bytes into a file in the
 * cache directory, loading the font from that file and applying the requested style. Font-family
 * entries and font info both end in this copy-and-load path once the best entry for the style is
 * picked. Every failure gives null, and the copy is deleted in each case.
 */
package ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Typeface creation for the oldest levels: a font resource is copied to a cache file and read
 * back from there.
 */
class ImplBase implements TypefaceCompat.TypefaceCompatImpl {

    @Override
    public Typeface createFromFontFamilyFiles(Context context, FontFamilyUtil.FontFamilyEntry[] fonts, int style) {
        // A null entry means no entry matched the style, and that null is returned as the result.
        FontFamilyUtil.FontFamilyEntry entry = FontFamilyUtil.findBestEntry(fonts, style);
        if (entry == null) {
            return null;
        }
        return createFromResources(context, context.getResources(), entry.resourceId, entry.fileName, style);
    }

    @Override
    public Typeface createFromResources(Context context, Resources resources, int id, String path, int style) {
        // The name joins the process id and the resource id, e.g. pid 1234 and id 7 give
        // ".font1234-7".
        File file = new File(context.getCacheDir(), ".font" + android.os.Process.myPid() + "-" + id);
        // The try-with-resources block closes both streams before the file is read back below.
        try (InputStream in = resources.openRawResource(id); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | Resources.NotFoundException e) {
            // A partial copy is removed before giving up.
            file.delete();
            return null;
        }
        try {
            // createFromFile gives the family, and Typeface.create picks the requested style from
            // it.
            return Typeface.create(Typeface.createFromFile(file), style);
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Runs whether loading succeeded or threw, so no copy stays in the cache.
            file.delete();
        }
    }

    @Override
    public Typeface createFromFontInfo(Context context, FontSource.FileFont font, Resources resources, int style) {
        return createFromFontFamilyFiles(context, font.entries, style);
    }
}
