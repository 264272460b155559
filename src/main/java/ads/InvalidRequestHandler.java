package ads;

import java.util.Map;

/**
 * The "/invalidRequest" handler: the engine rejected a request, so its pending future ends with
 * no reply.
 */
final class InvalidRequestHandler implements JsEventListener<Object> {
    @Override
    public final void onEvent(Object source, Map<String, String> params) {
        AdLog.warn("Invalid request: " + params.get("errors"));
        SdkLessAdLoader.pendingRequests.fail(params.get("request_id"));
    }
}
