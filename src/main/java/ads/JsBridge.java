/*
 * Two ways to send work into the JavaScript side: a raw script string, or a named JSON payload.
 */
package ads;

import org.json.JSONObject;

public interface JsBridge {
    void evaluate(String script);

    void evaluateJson(String name, JSONObject json);
}
