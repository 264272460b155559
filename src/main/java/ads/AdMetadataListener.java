package ads;

import java.util.Map;

/**
 * Handles "/adMetadata": the page's ad metadata ("info") is logged; the listener given with it
 * only takes opened / closed events, so nothing is passed on.
 */
final class AdMetadataListener implements JsEventListener<Object> {
  private final AdEventListener listener;

  AdMetadataListener(AdEventListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onEvent(Object source, Map<String, String> params) {
    if (listener != null) {
      AdLog.debug("Received ad metadata: " + params.get("info"));
    }
  }
}
