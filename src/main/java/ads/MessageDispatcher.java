package ads;

import org.json.JSONObject;

/**
 * Sends named messages to the native overlay script and lets handlers register for its messages.
 */
interface MessageDispatcher {

    void dispatch(String name, JSONObject message);

    void register(String path, JsEventListener<Object> listener);
}
