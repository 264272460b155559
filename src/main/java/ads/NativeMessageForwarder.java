/*
 * Forwards an event's extras to the native JS side: every entry is copied into a JSON object, the
 * object is tagged with the overlay id, and it is dispatched as sendMessageToNativeJs.
 */
package ads;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class NativeMessageForwarder implements JsEventListener<Object>
{
  private final OverlayContext overlayHost;

  private final MessageDispatcher dispatcher;

  @Override
  public final void onEvent(Object message, Map<String, String> extras)
  {
    JSONObject jsonObject = new JSONObject();
    try
    {
      for (String key : extras.keySet())
      {
        jsonObject.put(key, extras.get(key));
      }

      // This runs after the loop, so any extras key named id is replaced by the overlay id.
      jsonObject.put("id", this.overlayHost.overlayId);

      this.dispatcher.dispatch("sendMessageToNativeJs", jsonObject);
    } catch (JSONException e) {
      AdLog.error("Unable to dispatch sendMessageToNativeJs event", e);
    }
  }

  NativeMessageForwarder(OverlayContext overlayHost, MessageDispatcher dispatcher)
  {
    this.overlayHost = overlayHost;
    this.dispatcher = dispatcher;
  }
}
