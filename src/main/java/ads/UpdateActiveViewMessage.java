/*
 * Holds one measurement payload and, once given the engine, passes it to the AFMA_updateActiveView
 * JS function.
 */
package ads;

import org.json.JSONObject;

final class UpdateActiveViewMessage
  implements ResponseListener
{
  private final JSONObject json;

  UpdateActiveViewMessage(JSONObject json)
  {
    this.json = json;
  }

  @Override
  public final void onResponse(Object result)
  {
    ((JsEngine)result).evaluateJson("AFMA_updateActiveView", this.json);
  }
}
