package ads;

/**
 * A container for the result of a request to an adapter.
 */
@KeepAnnotation
public final class MediationResult {

  public final AdNetworkResponse config;
  public final String errorMessage;
  /**
   * Both mediators treat 0 as success; they create results with -1 for a cancelled mediation and 1
   * when no adapter succeeded.
   */
  public final int errorCode;
  public final MediationResponseMetadata rating;
  public final MediationAdapter adapter;
  public final MediationCallbackForwarder responseInfo;
  public final long latencyMs;

  /**
   * Creates a MediationResult indicating a mediation failure.
   *
   * @param errorCode the error code
   */
  public MediationResult(int errorCode) {
    // Failure-only result: every reference field is null and latencyMs is 0, so callers must check
    // errorCode before using config, adapter or rating.
    this(null, null, null, null, errorCode, null, 0);
  }

  /**
   * Creates a MediationResult.
   */
  public MediationResult(AdNetworkResponse config, MediationAdapter adapter, String errorMessage,
                         MediationCallbackForwarder responseInfo,
                         int errorCode, MediationResponseMetadata rating, long latencyMs) {
    this.config = config;
    this.adapter = adapter;
    this.errorMessage = errorMessage;
    this.responseInfo = responseInfo;
    this.errorCode = errorCode;
    this.rating = rating;
    this.latencyMs = latencyMs;
  }
}
