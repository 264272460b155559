/*
 * Contract with three methods: submit a JSON object with a flag, flush, and report readiness.
 */
package ads;

import org.json.JSONObject;

public interface ActiveViewListener {

  void submit(JSONObject jsonObject, boolean extra);

  void flush();

  boolean isReady();
}
