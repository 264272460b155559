package ads;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility methods for sending messages over a {@link JsEventChannel}.
 */
public final class AfmaMessenger {

    /**
     * Dispatch an AFMA message through a javascript call.
     */
    public static void dispatchJs(JsEventChannel channel, String eventName, String data) {
        // The capacity counts the three characters "(" and ");"; a null name or data is appended
        // as "null".
        channel.evaluate(
                new StringBuilder(3 + String.valueOf(eventName).length() + String.valueOf(data).length())
                        .append(eventName)
                        .append("(")
                        .append(data)
                        .append(");")
                        .toString()
        );
    }

    /**
     * Converts the parameters to JSON and dispatches them on the channel.
     */
    public static void dispatchWithParams(JsEventChannel channel, String eventName, Map params) {
        JSONObject json;

        try {
            // On a conversion failure nothing is dispatched; only a warning is logged.
            json = AdGlobals.getActivityUtil().toJson(params);
        } catch (JSONException e) {
            AdLog.warn("Could not convert parameters to JSON.");
            return;
        }

        channel.dispatch(eventName, json);
    }

    /**
     * Sends the JSON data, or an empty object if none is given, as a raw message.
     */
    public static void dispatchWithJson(JsEventChannel channel, String eventName, JSONObject data) {
        // A missing payload is sent as "{}" rather than failing.
        if (data == null) {
            data = new JSONObject();
        }

        channel.sendRawJson(eventName, data.toString());
    }

    /**
     * Dispatch an AFMA event through a javascript call to window.AFMA_ReceiveMessage.
     */
    public static void dispatchAfmaEvent(JsEventChannel channel, String eventName, JSONObject data) {
        if (data == null) {
            data = new JSONObject();
        }

        String dataString = data.toString();
        StringBuilder builder = new StringBuilder();
        // If the page lacks the receiver function, the call goes to a no-op, so evaluation does
        // not throw.
        builder.append("(window.AFMA_ReceiveMessage || function() {})('");
        // The event name sits inside single quotes unescaped, so it must not contain a quote.
        builder.append(eventName);
        builder.append("'");
        builder.append(",");
        builder.append(dataString);
        builder.append(");");

        // The 25 reserves room for the fixed prefix text.
        AdLog.debug(new StringBuilder(25 + String.valueOf(builder.toString()).length())
                .append("Dispatching AFMA event: ")
                .append(builder.toString())
                .toString());
        channel.evaluate(builder.toString());
    }
}
