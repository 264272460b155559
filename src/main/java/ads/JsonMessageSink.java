package ads;

import java.util.Map;

import org.json.JSONObject;

/**
 * Sink for named messages with structured parameters.
 */
public interface JsonMessageSink {
    /**
     * Send a named message with the given parameters.
     *
     * @param messageName the name (type) of the message
     * @param params the message parameters
     */
    void dispatch(String messageName, Map<String, ?> params);

    /**
     * Send a named message with the given parameters as JSON.
     *
     * @param messageName the name (type) of the message
     * @param json the message parameters
     */
    void dispatch(String messageName, JSONObject json);
}
