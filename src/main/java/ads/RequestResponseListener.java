/*
 * Resolves a pending request from a JS event. Under the request's lock it skips events once the
 * future is done, builds an AdResponse with code -2, and completes the future only when the
 * request ids match.
 */
package ads;

import java.util.Map;

final class RequestResponseListener implements JsEventListener<Object> {
  private final PendingRequest pending;

  @Override
  public final void onEvent(Object ignored, Map<String, String> params) {
    synchronized (pending.lock) {
      if (pending.future.isDone()) {
        return;
      }
      AdResponse response = new AdResponse(-2, params);
      if (!pending.requestId.equals(response.requestId)) {
        return;
      }
      pending.future.complete(response);
    }
  }

  RequestResponseListener(PendingRequest pendingRequest) {
    this.pending = pendingRequest;
  }
}
