package ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.FontRequest;
import android.provider.FontsContract;
import android.widget.TextView;

import java.util.List;

/**
 * Font family files and the loading of fonts from a font provider.
 */
public final class FontFamilyUtil {

    /**
     * One file of a font family: its resource, weight and slant.
     */
    public static final class FontFamilyEntry {
        final int resourceId;
        final String fileName;
        final int weight;
        final boolean italic;

        public FontFamilyEntry(int resourceId, String fileName, int weight, boolean italic) {
            this.resourceId = resourceId;
            this.fileName = fileName;
            this.weight = weight;
            this.italic = italic;
        }
    }

    /**
     * The entry nearest to the style: weight 700 for bold, 400 otherwise, and the slant asked for.
     */
    static FontFamilyEntry findBestEntry(FontFamilyEntry[] entries, int style) {
        int wantedWeight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean wantedItalic = (style & Typeface.ITALIC) != 0;
        FontFamilyEntry best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontFamilyEntry entry : entries) {
            int score = Math.abs(entry.weight - wantedWeight) * 2 + (entry.italic == wantedItalic ? 0 : 1);
            if (best == null || score < bestScore) {
                best = entry;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Fetches the font that the provider of the authority gives for the query, applies it to the
     * text view when one is given, and returns it; null when the provider or font is not found, or
     * below API 26, where the platform has no font provider API.
     */
    static Typeface loadProvider(Context context, String authority, TextView textView, String query, List<List<byte[]>> certificates, int style) {
        ProviderInfo provider = context.getPackageManager().resolveContentProvider(authority, 0);
        if (provider == null || Build.VERSION.SDK_INT < 26) {
            return null;
        }
        try {
            FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null,
                    new FontRequest(authority, provider.packageName, query, certificates));
            if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
                return null;
            }
            Typeface typeface = FontsContract.buildTypeface(context, null, result.getFonts());
            if (typeface != null && textView != null) {
                textView.setTypeface(typeface, style);
            }
            return typeface;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
