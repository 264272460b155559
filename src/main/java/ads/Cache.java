package ads;

import java.util.Locale;

/**
 * Store of network responses by cache key, read by the cache dispatcher and written by the network
 * dispatchers.
 */
public interface Cache {
    /**
     * Called once on the cache dispatcher's thread before the first read.
     */
    void initialize();

    /**
     * Returns the entry for the key, or null when none is stored.
     */
    Entry get(String key);

    void put(String key, Entry entry);

    /**
     * A stored response with the times after which it must be refreshed and after which it may no
     * longer be served.
     */
    final class Entry {
        public final NetworkResponse response;
        public final long refreshAtMillis;
        public final long expiresAtMillis;

        public Entry(NetworkResponse response, long refreshAtMillis, long expiresAtMillis) {
            this.response = response;
            this.refreshAtMillis = refreshAtMillis;
            this.expiresAtMillis = expiresAtMillis;
        }

        public boolean isExpired() {
            return expiresAtMillis < System.currentTimeMillis();
        }

        public boolean refreshNeeded() {
            return refreshAtMillis < System.currentTimeMillis();
        }

        /**
         * Builds an entry from the response's Cache-Control header: max-age sets the refresh time,
         * stale-while-revalidate extends how long it may still be served. Returns null when the
         * response must not be cached.
         */
        public static Entry fromResponse(NetworkResponse response) {
            String cacheControl = response.headers == null ? null : response.headers.get("Cache-Control");
            if (cacheControl == null) {
                return null;
            }
            long maxAgeSeconds = 0;
            long staleSeconds = 0;
            for (String token : cacheControl.split(",")) {
                token = token.trim().toLowerCase(Locale.US);
                try {
                    if (token.equals("no-cache") || token.equals("no-store")) {
                        return null;
                    } else if (token.startsWith("max-age=")) {
                        maxAgeSeconds = Long.parseLong(token.substring(8));
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        staleSeconds = Long.parseLong(token.substring(23));
                    }
                } catch (NumberFormatException e) {
                    // A malformed value counts as zero.
                }
            }
            long now = System.currentTimeMillis();
            long refreshAt = now + maxAgeSeconds * 1000;
            return new Entry(response, refreshAt, refreshAt + staleSeconds * 1000);
        }
    }
}
