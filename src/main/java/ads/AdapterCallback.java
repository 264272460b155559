/*
 * Receives the engine from a session and evaluates the task's request JSON in it; on failure it
 * logs and removes the task's id from the shared pending-request map.
 */
package ads;

final class AdapterCallback implements ResponseListener {
  private final ConfigFetchTask task;

  AdapterCallback(ConfigFetchTask task) {
    this.task = task;
  }

  @Override
  public final void onResponse(Object result) {
    JsEngine jsEngine = (JsEngine) result;
    try {
      jsEngine.evaluateJson("AFMA_getAdapterLessMediationAd", this.task.requestJson);
    } catch (Exception e) {
      AdLog.warn("Error requesting an ad url", e);
      SdkLessAdLoader.pendingRequests.remove(this.task.requestId);
    }
  }
}
