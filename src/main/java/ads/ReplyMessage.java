package ads;

import org.json.JSONObject;

/**
 * A loaded content native ad.
 */
public final class ReplyMessage extends BaseMessage {
    public ReplyMessage(JSONObject json) {
        super(json);
    }
}
