package ads;

/**
 * Sends the received ad request to the service once it is available.
 */
final class AdResponseSuccessCallback implements ResponseListener {

  private final AdService service;
  private final AdRequestClientTask task;

  AdResponseSuccessCallback(AdRequestClientTask task, AdService service) {
    this.task = task;
    this.service = service;
  }

  @Override
  public final void onResponse(Object object) {
    AppSnapshot adRequest = (AppSnapshot) object;
    // fetchAdResponse has already notified the listener, so this only completes the task.
    if (!task.fetchAdResponse(service, adRequest)) {
      task.onComplete();
    }
  }
}
