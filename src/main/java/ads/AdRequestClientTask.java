package ads;

/**
 * Fetches an ad response through an {@link AdService} and passes the result to a listener.
 */
@KeepAnnotation
public abstract class AdRequestClientTask implements ValueHolder, ResultCallback {
  /**
   * Supplies the ad request asynchronously; callbacks are attached in getValue.
   */
  private final ResultHolder<AppSnapshot> responseCallback;

  private final ResultCallback listener;

  // Guards delivery of results to the listener
  private final Object lock = new Object();

  public AdRequestClientTask(ResultHolder<AppSnapshot> responseCallback, ResultCallback listener) {
    this.responseCallback = responseCallback;
    this.listener = listener;
  }

  /**
   * Returns the service used to fetch the ad response, or null if none is available.
   */
  public abstract AdService createAdService();

  /**
   * Called when the request has finished, whether it succeeded or not.
   */
  public abstract void onComplete();

  @Override
  public final void onResult(ConfigParcel result) {
    // Delivery and completion happen under one lock, so concurrent results are never interleaved.
    synchronized (lock) {
      listener.onResult(result);
      onComplete();
    }
  }

  /**
   * Sends the ad request to the service.
   *
   * @return whether the request was sent.
   */
  final boolean fetchAdResponse(AdService service, AppSnapshot adRequest) {
    try {
      // The callback wraps this task, so the service reaches it only through that wrapper.
      service.requestAd(adRequest, new WeakCallback(this));
      return true;
    } catch (Throwable t) {
      AdLog.error("Could not fetch ad response from ad request service due to an Exception.", t);
      AdGlobals.getErrorReporter().report(t, "AdRequestClientTask.getAdResponseFromService");
      // On failure the listener still gets an empty parcel built with 0, but onComplete is left
      // for the caller.
      listener.onResult(new ConfigParcel(0));
      return false;
    }
  }

  @Override
  public final Object getValue() {
    // A null service means no request is sent at all.
    AdService adService = createAdService();

    if (adService == null) {
      // An empty parcel is delivered first, then the task completes.
      listener.onResult(new ConfigParcel(0));
      onComplete();
    } else {
      responseCallback.listen(
          new AdResponseSuccessCallback(this, adService), new AdResponseFailureCallback(this));
    }
    // The result always reaches the listener through callbacks, so this returns null.
    return null;
  }

  /**
   * Releasing the task ends it the same way as completion.
   */
  @Override
  public final void release() {
    onComplete();
  }
}
