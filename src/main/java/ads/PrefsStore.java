/*
 * Holds five settings stored through Base64ObjectStore under Integer keys 0 to 4 of the map that
 * toMap builds and fromString reads. Missing or null entries fall back to "E" for the strings and
 * -1 for expiresAt, the same values the no-argument constructor sets.
 */
package ads;

import java.util.HashMap;

public final class PrefsStore extends Base64ObjectStore<Integer, Object> {
    public String sessionKey;
    public long expiresAt;
    public String region;
    public String lang;
    public String platform;

    public PrefsStore() {
        this.sessionKey = "E";
        this.expiresAt = -1;
        this.region = "E";
        this.lang = "E";
        this.platform = "E";
    }

    /**
     * If decoding fails, the defaults from this() remain.
     */
    public PrefsStore(String prefsData) {
        this();
        this.fromString(prefsData);
    }

    @Override
    protected final void fromString(String encodedData) {
        HashMap<Integer, Object> map = decodeMap(encodedData);
        if (map != null) {
            this.sessionKey = map.get(Integer.valueOf(0)) == null ? "E" : (String) map.get(Integer.valueOf(0));
            // Key 1 must hold a Long; toMap boxes expiresAt as a Long, so a value written by
            // toString reads back correctly.
            this.expiresAt = map.get(Integer.valueOf(1)) == null ? -1L : ((Long) map.get(Integer.valueOf(1))).longValue();
            this.region = map.get(Integer.valueOf(2)) == null ? "E" : (String) map.get(Integer.valueOf(2));
            this.lang = map.get(Integer.valueOf(3)) == null ? "E" : (String) map.get(Integer.valueOf(3));
            this.platform = map.get(Integer.valueOf(4)) == null ? "E" : (String) map.get(Integer.valueOf(4));
        }
    }

    @Override
    protected final HashMap<Integer, Object> toMap() {
        HashMap<Integer, Object> result = new HashMap<Integer, Object>();
        result.put(Integer.valueOf(0), this.sessionKey);
        result.put(Integer.valueOf(1), this.expiresAt);
        result.put(Integer.valueOf(2), this.region);
        result.put(Integer.valueOf(3), this.lang);
        result.put(Integer.valueOf(4), this.platform);
        return result;
    }
}
