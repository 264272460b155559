package ads;

import java.util.List;

/**
 * The ways a font can be given: by a font provider, or as the files of a font family.
 */
public final class FontSource {

    /**
     * A font definition.
     */
    public interface Font {
    }

    /**
     * A font fetched from a font provider by a query.
     */
    public static final class ProviderFont implements Font {
        final String authority;
        final String query;
        final List<List<byte[]>> certificates;

        public ProviderFont(String authority, String query, List<List<byte[]>> certificates) {
            this.authority = authority;
            this.query = query;
            this.certificates = certificates;
        }
    }

    /**
     * A font given as the files of its family.
     */
    public static final class FileFont implements Font {
        final FontFamilyUtil.FontFamilyEntry[] entries;

        public FileFont(FontFamilyUtil.FontFamilyEntry[] entries) {
            this.entries = entries;
        }
    }
}
