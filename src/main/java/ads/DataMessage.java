package ads;

import org.json.JSONObject;

/**
 * A loaded app-install native ad.
 */
public final class DataMessage extends BaseMessage {
    public DataMessage(JSONObject json) {
        super(json);
    }
}
