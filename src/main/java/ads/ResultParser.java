/*
 * Converts a JSON object into a typed ParsedResult, given the controller it belongs to.
 */
package ads;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResultParser<T extends ParsedResult> {
  T parse(AdWebViewController parent, JSONObject jsonObject) throws InterruptedException, ExecutionException, JSONException;
}
