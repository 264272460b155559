package ads;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

/**
 * Handles "/logScionEvent": sends the page's analytics event ("eventName" and its parameters)
 * as a "scion" event of the app.
 */
final class ScionEventHandler implements JsEventListener<Object> {
  private final Context context;

  ScionEventHandler(Context context) {
    this.context = context;
  }

  @Override
  public final void onEvent(Object source, Map<String, String> params) {
    String eventName = params.get("eventName");
    if (eventName == null) {
      AdLog.warn("Scion event with no event name.");
      return;
    }
    Bundle event = new Bundle();
    for (Map.Entry<String, String> param : params.entrySet()) {
      event.putString(param.getKey(), param.getValue());
    }
    ActivityUtil.sendEvent(context, null, "scion", event, true);
  }
}
