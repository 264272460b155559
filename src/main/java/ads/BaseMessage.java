package ads;

import org.json.JSONObject;

/**
 * A loaded native ad handed to AdDispatcher: the JSON it was built from, whose request id names it.
 */
public abstract class BaseMessage implements ParsedResult {
    final JSONObject json;

    protected BaseMessage(JSONObject json) {
        this.json = json;
    }

    public final String getMessageId() {
        return json.optString("request_id");
    }
}
