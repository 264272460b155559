package ads;

import org.json.JSONObject;

/**
 * Channel over which messages and javascript can be sent.
 */
public interface JsEventChannel extends JsonMessageSink, JsBridge {

    /**
     * Sends an event whose data is already serialized.
     */
    void sendRawJson(String eventName, String data);

    /**
     * Redeclares the method of JsonMessageSink.
     */
    @Override
    void dispatch(String eventName, JSONObject data);

    /**
     * Redeclares the method of JsBridge.
     */
    @Override
    void evaluate(String js);
}
