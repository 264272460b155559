package ads;

import org.json.JSONObject;

/**
 * A {@link JsonSerializable} implementation which serializes into an empty json object.
 */
@KeepAnnotation
public final class EmptyJsonSerializable implements JsonSerializable {
    /**
     * Always returns a new, empty object.
     */
    @Override
    public final JSONObject toJson() {
        return new JSONObject();
    }
}
