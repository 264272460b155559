package ads;

import java.util.Map;

/**
 * Handles one gmsg event sent by a page: the owner it came through and the parameters of its URL.
 */
public interface JsEventListener<ReferenceT> {

  void onEvent(ReferenceT source, Map<String, String> params);
}
