package ads;

import org.json.JSONObject;

/**
 * An object that can be converted to a {@link JSONObject}.
 */
public interface JsonSerializable {
    /**
     * Builds a JSON form of this object.
     */
    JSONObject toJson();
}
