package ads;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON and size helpers of the mediation response readers and the mediators.
 */
public final class AdapterUtils {
    private AdapterUtils() {}

    /**
     * The strings of the array under key, as a read-only list; null when the key is missing or
     * holds no array.
     */
    public static List<String> getStringList(JSONObject json, String key) {
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return null;
        }
        List<String> values = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            values.add(array.optString(i));
        }
        return Collections.unmodifiableList(values);
    }

    /**
     * Parses a "WIDTHxHEIGHT" size, for example "320x50", into sizes[0] and sizes[1]; false, with
     * sizes unchanged, when the text is no such size.
     */
    public static boolean parseIds(String size, int[] sizes) {
        if (size == null) {
            return false;
        }
        String[] parts = size.split("x");
        if (parts.length != 2) {
            return false;
        }
        try {
            int width = Integer.parseInt(parts[0]);
            int height = Integer.parseInt(parts[1]);
            sizes[0] = width;
            sizes[1] = height;
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
